/*
 * Fetches the notice list and hands the reply to a NoticedDataObserver, which reads the view and
 * loading view back through the two getters. No loading indicator is shown before the request.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.NoticedDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;
import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import data.callback.NoticedDataCallback;

public class NoticedDataPresenter extends RequestHolder<NoticedDataCallback>{
    public NoticedDataPresenter(Object tag, LoadingView loadingView,
                                NoticedDataCallback view) {
        super(tag, loadingView, view);
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public NoticedDataCallback getView() {
        return view;
    }


    public void loadNoticedData(){

        ApiParams params=new ApiParams();


        // Each call builds a fresh request and observer, so repeated calls send repeated requests.
        // The body carries no parameters, and the header entry is "post" with value "post".
        newRequest().
                url(ApiUrl.noticedInfo()).
                params(params).
                responseType(ResponseArraySet.class,NoticedDatas.class).
                headers(new HttpHeader().with("post","post")).
                build().
                execute(new NoticedDataObserver(this));
    }
}
