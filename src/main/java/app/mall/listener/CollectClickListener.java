/*
 * Collect toggle in the detail activity's popup menu: it closes the menu, flips isCollect, and
 * switches the label between the hascollect and collect strings.
 */
package app.mall.listener;

import android.view.View;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.ShopDetailActivity;

public class CollectClickListener implements View.OnClickListener {
    public final ShopDetailActivity activity;
    public final TextView collectText;

    public CollectClickListener(ShopDetailActivity activity, TextView collectText) {
        this.activity = activity;
        this.collectText = collectText;
    }

    @Override
    public void onClick(View v) {
        activity.mPopupwinow.dismiss();
        // The flag is flipped before collect runs, so collect sees the new state; both branches
        // call collect and only the label text differs.
        activity.isCollect = !activity.isCollect;
        if (activity.isCollect) {
            activity.collect();
            collectText.setText(activity.getResources().getString(R.string.hascollect));
        } else {
            activity.collect();
            collectText.setText(activity.getResources().getString(R.string.collect));
        }
    }
}
