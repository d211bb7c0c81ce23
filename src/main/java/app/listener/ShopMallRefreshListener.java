/*
 * Starts a pull-to-refresh of the mall index using the logged-in user's id. Without login info,
 * the refresh indicator is closed at once because no load is started.
 */
package app.listener;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.me.application.App;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class ShopMallRefreshListener implements RefreshStartListener {

    public final MyGeneralize generalize;

    public ShopMallRefreshListener(MyGeneralize generalize) {
        this.generalize = generalize;
    }

    @Override
    public void onPullStart(PtrFrameLayout view) {
        if (App.getInstance().getLoginInfo() == null) {
            view.refreshComplete();
            return;
        }
        generalize.shopMallIndexPresenter.loadShopMallIndex(App.getInstance().getLoginInfo().getId());
    }
}
