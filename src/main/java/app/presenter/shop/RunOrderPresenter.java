/*
 * Fetches a single run order by its id and passes the reply to a new RunOrderCallback bound to
 * this presenter.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.RunOrderInfo;

import app.base.request.RequestHolder;
import data.callback.RunInfoCallback;
import app.net.callback2.LoadingView;

/**
 * Loads one run order by id. The static accessors expose the inherited view and loadingView to
 * RunOrderCallback.
 */
public class RunOrderPresenter extends RequestHolder<RunInfoCallback> {
    public RunOrderPresenter(Object tag, LoadingView loadingView, RunInfoCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(RunOrderPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(RunOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(RunOrderPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadRunOrder(String orderId) {
        // The String id is appended after "orderid=" with no separator added, so "A100" gives
        // ApiUrl.runOrderInfo() followed by orderid=A100, and null becomes orderid=null.
        newRequest().url(ApiUrl.runOrderInfo() + "orderid=" + orderId
        ).responseType(ResponseObjectSet.class, RunOrderInfo.class).build().execute(new RunOrderCallback(this));
    }

}
