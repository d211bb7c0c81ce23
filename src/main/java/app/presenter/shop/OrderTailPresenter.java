/*
 * Fetches the details of one order and hands the reply to a TailDataObserver, which reaches the
 * view and loading view through this class's getters. The response is typed as ResponseObjectSet
 * of PairOrderTail, which TailDataObserver's generic type must match.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.PairOrderTail;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import data.callback.PairOrderTailCallback;

public class OrderTailPresenter extends RequestHolder<PairOrderTailCallback>{
    public OrderTailPresenter(Object tag, LoadingView loadingView,
                              PairOrderTailCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public PairOrderTailCallback getView() {
        return view;
    }


    /**
     * The argument is not sent as a parameter but appended to the URL as the orderid value. For
     * "42", the URL is the repairOrdersTail() text followed by orderid=42.
     */
    public void loadOrderTail(String userId){

        ApiParams params=new ApiParams();


        newRequest().
                url(ApiUrl.repairOrdersTail()+"orderid="+userId).
                headers(new HttpHeader().with("post","post")).
                params(params).
                responseType(ResponseObjectSet.class,PairOrderTail.class).
                build().
                execute(new TailDataObserver(this));
    }
}
