/*
 * Requests the detail rows for one classify id, showing a loading indicator first. The reply goes
 * to a new SortDetailCallback, which dismisses that indicator.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.SortailDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import data.callback.TailDataCallback;
import app.net.callback2.LoadingView;

/**
 * Loads detail rows for a classify id. Four accessors return the same inherited loadingView under
 * role names that SortDetailCallback uses for loading, message, error and token.
 */
public class SortDetailPresenter extends RequestHolder<TailDataCallback> {
    public SortDetailPresenter(Object tag, LoadingView loadingView, TailDataCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(SortDetailPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(SortDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getMessageView(SortDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getErrorView(SortDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(SortDetailPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadSortDetail(final int id) {
        ApiParams params = new ApiParams();
        // Opened before the request, so SortDetailCallback's dismissLoading, called on both
        // success and error, has something to close.
        loadingView.showLoading("加载中");
        // The id is joined straight after "classifyid=", so id 9 gives ApiUrl.sortedDetail()
        // followed by classifyid=9. The request also carries an empty ApiParams and one fixed
        // header pair, and is parsed as a ResponseArraySet of SortailDatas.
        newRequest().url(ApiUrl.sortedDetail() + "classifyid=" + id).params(new ApiParams(
        )).responseType(ResponseArraySet.class, SortailDatas.class).headers(new HttpHeader().with("post","post")).build().execute(new SortDetailCallback(this));
    }

}
