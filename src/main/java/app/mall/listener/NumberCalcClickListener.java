/*
 * Quantity button in the specification popup: it reads the popup activity's num text, trimmed,
 * passes it to mCalculation with false, and writes the result back as text.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class NumberCalcClickListener implements View.OnClickListener {

    public final ShopDetailActivity.SpecifPopupWindow popup;
    public final ShopDetailActivity activity;

    public NumberCalcClickListener(ShopDetailActivity.SpecifPopupWindow popup, ShopDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.activity.num.setText(popup.activity.mCalculation(popup.activity.num.getText().toString().trim(), false) + "");
    }
}
