/*
 * Records which payment radio button is checked in the pay-way popup by writing a number into the
 * activity's PayType field: pay_btn_wx gives 1, pay_btn_al gives 2 and pay_btn_bank gives 3.
 */
package app.listener;

import android.widget.RadioGroup;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.anew.activity.SureOrder.PayWayPopup;
import com.jallalix.me.R;

public class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final PayWayPopup popup;
    private final SureOrder sureOrder;

    public PayTypeCheckListener(PayWayPopup popup, SureOrder sureOrder) {
        this.popup = popup;
        this.sureOrder = sureOrder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves PayType unchanged.
        switch (checkedId) {
            case R.id.pay_btn_wx:
                popup.activity.PayType = 1;
                break;
            case R.id.pay_btn_al:
                popup.activity.PayType = 2;
                break;
            case R.id.pay_btn_bank:
                popup.activity.PayType = 3;
                break;
        }
    }
}
