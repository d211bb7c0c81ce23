package app.mall.listener;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class ShopDetailPageListener implements c.p.a.a.a_2 {

    public final ShopDetailActivity activity;

    public ShopDetailPageListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }
}
