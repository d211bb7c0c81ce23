/*
 * Closes the detail activity's mdia dialog first and then opens the choose dialog, so mdia is gone
 * before the new dialog appears.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class ChooseSpecClickListener implements View.OnClickListener {

    public final ShopDetailActivity activity;

    public ChooseSpecClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mdia.dismiss();
        activity.showChooseDialog();
    }
}
