/*
 * Share item in the detail activity's popup menu: it closes the menu before calling share.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ShopDetailActivity;

public class ShareClickListener implements View.OnClickListener {

    public final ShopDetailActivity activity;

    public ShareClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPopupwinow.dismiss();
        activity.share();
    }
}
