/*
 * Requests the home screen data and delivers it to its HomeDataCallback through a new
 * HomeDataObserver. The getters exist so the observer can reach the view and loading view held by
 * RequestHolder.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.PairHomeDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import data.callback.HomeDataCallback;

public class HomePresenter extends RequestHolder<HomeDataCallback>{
    public HomePresenter(Object tag, LoadingView loadingView,
                         HomeDataCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public HomeDataCallback getView() {
        return view;
    }


    public void loadHome(){

        ApiParams params=new ApiParams();


        // An empty parameter set is sent with a header whose name and value are both "post". The
        // response type must match what HomeDataObserver expects.
        newRequest().
                url(ApiUrl.repairHome()).
                params(params).
                responseType(ResponseArraySet.class,PairHomeDatas.class).
                headers(new HttpHeader().with("post","post")).
                build().
                execute(new HomeDataObserver(this));
    }
}
