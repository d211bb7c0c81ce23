/*
 * Buy click inside the specification popup: when there is more than one specification, a selection
 * must exist before nowbuy runs, and diahint is called otherwise.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

import java.util.List;

public class BuyClickListener implements View.OnClickListener {

    public final ShopDetailActivity.SpecifPopupWindow popup;
    public final ShopDetailActivity activity;
    public final List specs;

    public BuyClickListener(ShopDetailActivity.SpecifPopupWindow popup, ShopDetailActivity activity, List list) {
        this.popup = popup;
        this.activity = activity;
        this.specs = list;
    }

    @Override
    public void onClick(View v) {
        // With zero or one entry in specs the select flag is not checked and nowbuy runs directly;
        // the size is read at click time.
        if (specs.size() > 1) {
            if (popup.activity.select) {
                popup.activity.nowbuy();
            } else {
                popup.activity.diahint();
            }
        } else {
            popup.activity.nowbuy();
        }
    }
}
