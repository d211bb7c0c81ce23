/*
 * Loads the discount data for the logged-in user and routes the reply through DiscountCallback,
 * which reaches this presenter's view and loading view via the static accessors.
 */
package app.mall.presenter2;

import app.base.request.RequestHolder;
import app.net.callback2.LoadingView;
import app.core.module.shop.mall.listener.DiscountListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.DisctDatas;

public class DiscountPresenter  extends RequestHolder<DiscountListener> {
    public DiscountPresenter(Object tag, LoadingView loadingView, DiscountListener view) {
        super(tag, loadingView, view);
    }

    // accessors used by DiscountCallback
    public static Object getView(DiscountPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(DiscountPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(DiscountPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadDiscount(){
        // Returns without a request when no one is logged in, so neither the view nor the loading
        // view is called.
        if (App.getInstance().getLoginInfo() == null) {
            return;
        }
        // For user 42 the URL ends in "?userid=42". The reply is parsed as one DisctDatas object.
        newRequest()
                .url(ApiUrl.deduction() + "?userid=" + App.getInstance().getLoginInfo().getId())
                .responseType(ResponseObjectSet.class,DisctDatas.class)
                .build()
                .execute(new DiscountCallback(this));
    }
}
