/*
 * Minus button of the spec popup: it passes the trimmed quantity text to mCalculation with false
 * and writes the result back into the quantity field.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

/**
 * 功能描述: 数量减少点击事件
 */
public class NumDecreaseClickListener implements View.OnClickListener {
    private final ShopDetail.SpecPopupWindow popup;
    private final ShopDetail detail;

    public NumDecreaseClickListener(ShopDetail.SpecPopupWindow popup, ShopDetail detail) {
        this.popup = popup;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // Prefixing an empty string turns the result into text for setText.
        popup.shopDetail.num.setText("" + popup.shopDetail.mCalculation(popup.shopDetail.num.getText().toString().trim(), false));
    }
}
