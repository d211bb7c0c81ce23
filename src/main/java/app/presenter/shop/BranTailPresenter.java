/*
 * Requests one detail record by id and routes the reply to a new BranTailCallback tied to this
 * presenter.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.BranTail;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;

/**
 * Loads one detail record by id. The accessors expose the inherited view and loadingView to
 * BranTailCallback.
 */
public class BranTailPresenter extends RequestHolder<data.callback.BranTailCallback> {
    public BranTailPresenter(Object tag, LoadingView loadingView, data.callback.BranTailCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(BranTailPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(BranTailPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(BranTailPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadBranTail(int tailId) {
        // The id is appended after "id=" with nothing between it and ApiUrl.branTail(), so tailId
        // 15 gives the base followed by id=15. The reply is parsed as a ResponseObjectSet of
        // BranTail.
        newRequest().url(ApiUrl.branTail() + "id=" + tailId
        ).responseType(ResponseObjectSet.class, BranTail.class).build().execute(new BranTailCallback(this));
    }

}
