/*
 * Requests the list for one business id and hands the reply to a new BranListCallback bound to
 * this presenter.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.BranLists;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;

/**
 * Loads the list for one business. The accessors expose the inherited view and loadingView to
 * BranListCallback.
 */
public class BranListPresenter extends RequestHolder<data.callback.BranListCallback> {
    public BranListPresenter(Object tag, LoadingView loadingView, data.callback.BranListCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(BranListPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(BranListPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(BranListPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadBranList(int businessId) {
        // The id follows "businessid=" with no separator added, so businessId 7 yields
        // ApiUrl.branList() followed by businessid=7. No params, headers or loading indicator are
        // set for this request, and the reply is parsed as a ResponseArraySet of BranLists.
        newRequest().url(ApiUrl.branList() + "businessid=" + businessId
        ).responseType(ResponseArraySet.class, BranLists.class).build().execute(new BranListCallback(this));
    }

}
