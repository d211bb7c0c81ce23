package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.RunOrderInfo;

import app.base.request.RequestHolder;
import data.callback.RunInfoCallback;
import app.net.callback2.LoadingView;

/**
 * Loads one run order by id. The static accessors expose the inherited target and client to
 * RunOrderCallback.
 */
public class RunOrderPresenter extends RequestHolder<RunInfoCallback> {
    public RunOrderPresenter(Object tag, LoadingView loading, RunInfoCallback callback) {
        super(tag, loading, callback);
    }

    public static Object getView(RunOrderPresenter presenter) {
        return presenter.target;
    }

    public static LoadingView getMessageView(RunOrderPresenter presenter) {
        return presenter.client;
    }

    public static LoadingView getTokenView(RunOrderPresenter presenter) {
        return presenter.client;
    }

    /**
     * orderId is appended directly after the base URL, so ApiUrl.runOrderInfo() must end where
     * "orderid=" can start a query parameter.
     */
    public void loadRunOrder(String orderId) {
        newRequest().url(ApiUrl.runOrderInfo() + "orderid=" + orderId
        ).responseType(ResponseObjectSet.class, RunOrderInfo.class).build().execute(new RunOrderCallback(this));
    }

}
