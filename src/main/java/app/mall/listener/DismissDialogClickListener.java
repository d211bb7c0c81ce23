/*
 * Closes the detail activity's mdia dialog on click and keeps no state beyond the activity
 * reference.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class DismissDialogClickListener implements View.OnClickListener{

    public final ShopDetailActivity activity;

    public DismissDialogClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mdia.dismiss();
    }
}
