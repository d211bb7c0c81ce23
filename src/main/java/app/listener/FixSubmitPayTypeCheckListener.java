/*
 * Maps the radio buttons of the FixSubmitActivity payment popup to a numeric PayType on the
 * popup's activity: pay_btn_al gives 2, pay_btn_wx gives 1 and pay_btn_bank gives 3.
 */
package app.listener;

import android.widget.RadioGroup;

import com.jallalix.anew.activity.FixSubmitActivity;
import com.jallalix.me.R;

public class FixSubmitPayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final FixSubmitActivity.PayWayPopup dialog;
    public final FixSubmitActivity activity;

    public FixSubmitPayTypeCheckListener(FixSubmitActivity.PayWayPopup dialog, FixSubmitActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup checkGroup, int btn) {
        // PayType is read later by PayTypeClickListener when the pay type is submitted. Any other
        // checked id leaves the previous value in place.
        switch (btn) {
            case R.id.pay_btn_al:
                dialog.activity.PayType = 2;
                break;
            case R.id.pay_btn_wx:
                dialog.activity.PayType = 1;
                break;
            case R.id.pay_btn_bank:
                dialog.activity.PayType = 3;
                break;
            default:
                break;
        }
    }
}
