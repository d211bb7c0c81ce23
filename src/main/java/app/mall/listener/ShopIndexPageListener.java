package app.mall.listener;

import com.jallalix.me.module.mallact.ShopIndexActivity;

public class ShopIndexPageListener implements c.p.a.a.a_2 {
    public final ShopIndexActivity activity;

    public ShopIndexPageListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int index) {

    }
}
