/*
 * On a pull-to-refresh of the mall home, clears the activity's slideimgs before calling
 * getInforPresenter.loadMallHome. The list is therefore already empty when the reload starts.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.ShopIndexActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class ShopIndexRefreshListener implements RefreshStartListener {
    public final ShopIndexActivity activity;

    public ShopIndexRefreshListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        activity.slideimgs.clear();
        activity.getInforPresenter.loadMallHome();
    }
}
