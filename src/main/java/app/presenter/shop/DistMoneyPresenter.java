/*
 * Requests the money amount for one user between a user area and a consignee area, then passes the
 * reply to a new DistMoneyCallback.
 */
package app.presenter.shop;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.pairmodel.DistMoneyData;

import app.base.request.RequestHolder;
import data.callback.RunDataCallback;
import app.net.callback2.LoadingView;

/**
 * Fetches the distribution money for a user between two areas. The accessors hand the inherited
 * view and loadingView to DistMoneyCallback.
 */
public class DistMoneyPresenter extends RequestHolder<RunDataCallback> {
    public DistMoneyPresenter(Object tag, LoadingView loadingView, RunDataCallback view) {
        super(tag, loadingView, view);
    }

    public static Object getView(DistMoneyPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getMessageView(DistMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(DistMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    public void loadDistMoney(Long userId, int distId, int consignee) {
        // All three values go into the query string. For userId 5, distId 12 and consignee 30, the
        // URL is ApiUrl.runDistMoney() followed by userid=5&userareaid=12&consigneeareaid=30, and
        // a null userId is written as null.
        newRequest().url(ApiUrl.runDistMoney() + "userid=" + userId + "&userareaid=" + distId + "&consigneeareaid=" + consignee
        ).responseType(ResponseObjectSet.class, DistMoneyData.class).build().execute(new DistMoneyCallback(this));
    }

}
