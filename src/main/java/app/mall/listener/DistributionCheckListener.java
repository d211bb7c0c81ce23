/*
 * Toggles the distribution discount on SureOrderActivity. Checking asks ditPresenter to load the
 * discount. Unchecking shows a discount of ¥0.00 at once and recomputes the total with fianlcost
 * from the current cb and issend states, with no request.
 */
package app.mall.listener;

import android.widget.CompoundButton;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.SureOrderActivity;

public class DistributionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SureOrderActivity activity;

    public DistributionCheckListener(SureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.ditPresenter.loadDiscount();
        } else {
            activity.dicount.setText(activity.context.getResources().getString(R.string.dist)+" : ¥0.00");
            activity.fianlcost(activity.cb.isChecked(),activity.issend.isChecked());
        }
    }
}
