/*
 * Pull-to-refresh handler for the shop mall. It reloads the index through the fragment's presenter
 * with the logged-in user's id, so App must hold login info whenever a pull can happen.
 */
package app.fragment.listener;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.anew.fragment.ShopMallFragment;
import com.jallalix.me.application.App;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopMallRefreshListener implements RefreshStartListener {
    private final ShopMallFragment fragment;

    public ShopMallRefreshListener(ShopMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        fragment.shopMallIndexPresenter.loadShopMallIndex(App.getInstance().getLoginInfo()
                .getId());
    }
}
