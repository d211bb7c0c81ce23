/*
 * Banner click listener for the shop detail screen; OnBannerClick does nothing, so a click at any
 * banner position has no effect.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class ShopDetailPageListener implements com.youth.banner.listener.OnBannerClickListener {

    public final ShopDetailActivity activity;

    public ShopDetailPageListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int i) {

    }
}
