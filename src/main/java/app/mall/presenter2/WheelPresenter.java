/*
 * Loads the area data behind a loading indicator. loadWheels shows the indicator, then
 * WheelCallback uses the static accessors here to deliver data to the WheelListener view and to
 * dismiss the indicator on success and on error. Token expiry only calls tokenInvalid.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.WheelListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.WheelDatas;

public class WheelPresenter extends RequestHolder<WheelListener> {
    public WheelPresenter(Object tag, LoadingView loadingView, WheelListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by WheelCallback
    public static Object getView(WheelPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(WheelPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getErrorView(WheelPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * getMessageView, getErrorView, getLoadingView and getTokenView all return the same loading
     * view.
     */
    public static LoadingView getLoadingView(WheelPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(WheelPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadWheels() {
        // Loading is shown before the request starts, so WheelCallback's dismissLoading on success
        // or error closes it. A token-expiry reply leaves it to tokenInvalid and does not dismiss
        // it here.
        loadingView.showLoading("加载中");
        newRequest()
                .url(ApiUrl.areaInfo())
                .responseType(ResponseArraySet.class, WheelDatas.class)
                .build()
                .execute(new WheelCallback(this));
    }
}
