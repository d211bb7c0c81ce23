/*
 * Submits a card payment for an order with the card number and SMS code, shows a loading
 * indicator, and hands the reply to a UnionPayObserver that closes it. Like FirmPayPresenter, it
 * builds the request through AbstractRequestBuilder.
 */
package app.presenter.shop;

import app.model.MessageData;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import com.jallalix.me.application.App;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.net.common.ApiParams;
import data.callback.SendMessCallback;

public class UnionPayPresenter extends AbstractRequestBuilder<SendMessCallback> {


    public UnionPayPresenter(Object tag, LoadingView loadingView,
                                SendMessCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public SendMessCallback getView() {
        return view;
    }

    public void unionPay( String orderNoL5,String smsCode,String cardNo) {

        ApiParams params=new ApiParams();

        // The user id is read from the current login info at call time.
        params.put("userId", App.getInstance().getLoginInfo().getId());
        params.put("cardNo", cardNo);
        params.put("orderNo", orderNoL5);
        params.put("smsCode",smsCode);

        getLoadingView().showLoading("加载中");


        // The endpoint is a fixed relative path rather than an ApiUrl method.
        createRequest().
                url("app/quickPay/unionPayL3.htm").
                params(params).
                resultType(ResponseObject.class,MessageData.class).
                build().
                execute(new UnionPayObserver(this));
    }

}
