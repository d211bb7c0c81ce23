/*
 * Buy-now button of the spec popup. When the product has more than one spec, it buys only after a
 * spec has been picked (select is true) and otherwise shows a hint. With one spec or none, it buys
 * at once.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

import java.util.List;

/**
 * 功能描述: 立即购买
 */
public class NowBuyClickListener implements View.OnClickListener {

    private final ShopDetail.SpecPopupWindow popup;
    private final ShopDetail detail;
    private final List items;

    public NowBuyClickListener(ShopDetail.SpecPopupWindow popup, ShopDetail detail, List items) {
        this.popup = popup;
        this.detail = detail;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        if (items.size() > 1) {

            if (popup.shopDetail.select) {
                popup.shopDetail.nowbuy();
            } else {
                popup.shopDetail.diahint();
            }
        } else {

            popup.shopDetail.nowbuy();
        }
    }
}
