/*
 * Plus button of the spec popup: it passes the trimmed quantity text to mCalculation with true and
 * writes the result back into the quantity field.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetail;

/**
 * 功能描述: 数量增加
 */
public class NumIncreaseClickListener implements View.OnClickListener {
    private final ShopDetail.SpecPopupWindow popup;
    private final ShopDetail detail;

    public NumIncreaseClickListener(ShopDetail.SpecPopupWindow popup, ShopDetail detail) {
        this.popup = popup;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {

        // Prefixing an empty string turns the result into text for setText.
        popup.shopDetail.num.setText("" + popup.shopDetail.mCalculation(popup.shopDetail.num.getText().toString().trim(), true));
    }
}
