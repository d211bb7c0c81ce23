package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.pairmodel.BranLists;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;

/**
 * Loads the list for one business. The accessors expose the inherited target and client to
 * BranListCallback.
 */
public class BranListPresenter extends RequestHolder<data.callback.BranListCallback> {
    public BranListPresenter(Object tag, LoadingView loading, data.callback.BranListCallback callback) {
        super(tag, loading, callback);
    }

    public static Object getView(BranListPresenter presenter) {
        return presenter.target;
    }

    public static LoadingView getMessageView(BranListPresenter presenter) {
        return presenter.client;
    }

    public static LoadingView getTokenView(BranListPresenter presenter) {
        return presenter.client;
    }

    public void loadBranList(int businessId) {
        // businessId is appended directly after ApiUrl.branList(), which must end where
        // "businessid=" can start a query parameter.
        newRequest().url(ApiUrl.branList() + "businessid=" + businessId
        ).responseType(ResponseArraySet.class, BranLists.class).build().execute(new BranListCallback(this));
    }

}
