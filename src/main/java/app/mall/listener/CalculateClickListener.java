/*
 * Updates the quantity field in ShopDetailActivity's spec popup. It passes the trimmed current
 * text and true to mCalculation, then writes the result back as a string. All of this goes through
 * detailRef.activity.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class CalculateClickListener implements View.OnClickListener {
    public final ShopDetailActivity.SpecifPopupWindow detailRef;
    public final ShopDetailActivity activity;

    public CalculateClickListener(ShopDetailActivity.SpecifPopupWindow detailRef, ShopDetailActivity activity) {
        this.detailRef = detailRef;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        detailRef.activity.num.setText(detailRef.activity.mCalculation(detailRef.activity.num.getText()
                .toString().trim(), true)+"");
    }
}
