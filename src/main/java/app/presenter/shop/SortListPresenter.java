/*
 * Requests the sort list for one type id and shows a loading indicator that SortListCallback
 * dismisses on both outcomes.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.SortListDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import app.base.request.RequestHolder;
import data.callback.ListDataCallback;
import app.net.callback2.LoadingView;

/**
 * Loads the sort list for a type id. All four LoadingView accessors return the same inherited
 * loadingView under role-specific names used by SortListCallback.
 */
public class SortListPresenter extends RequestHolder<ListDataCallback> {

    public SortListPresenter(Object tag, LoadingView loadingView, ListDataCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(SortListPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingView(SortListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getMessageView(SortListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getErrorView(SortListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(SortListPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * Follows the same flow as SortDetailPresenter.loadSortDetail, differing only in URL, id key
     * and row type.
     */
    public void loadSortList(int id) {
        ApiParams params = new ApiParams();
        // Opened before sending, so the dismissLoading calls in SortListCallback's onSuccess and
        // onError close it.
        loadingView.showLoading("加载中");
        // The id follows "typeid=" with no separator added, so id 4 gives ApiUrl.sortedlist()
        // followed by typeid=4. The request adds an empty ApiParams and one fixed header pair, and
        // is parsed as a ResponseArraySet of SortListDatas.
        newRequest().url(ApiUrl.sortedlist() + "typeid=" + id).params(new ApiParams(
        )).responseType(ResponseArraySet.class, SortListDatas.class).headers(new HttpHeader().with("post","post")).build().execute(new SortListCallback(this));
    }

}
