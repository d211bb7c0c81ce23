/*
 * Banner click listener for ShopIndexActivity. OnBannerClick receives the tapped index but does
 * nothing with it.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.ShopIndexActivity;

public class ShopIndexPageListener implements com.youth.banner.listener.OnBannerClickListener {
    public final ShopIndexActivity activity;

    public ShopIndexPageListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int index) {

    }
}
