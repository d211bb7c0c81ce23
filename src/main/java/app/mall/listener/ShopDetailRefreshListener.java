/*
 * Pull-to-refresh hook for shop detail: when a pull starts it reloads both the product detail and
 * its comments for the activity's proId, ignoring the frame argument.
 */
package app.mall.listener;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.mallact.ShopDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopDetailRefreshListener implements RefreshStartListener {

    public final ShopDetailActivity activity;

    public ShopDetailRefreshListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        activity.shopDetailPresenter.loadShopDetail(activity.proId);
        activity.commentPresenter.loadComments(activity.proId);
    }
}
