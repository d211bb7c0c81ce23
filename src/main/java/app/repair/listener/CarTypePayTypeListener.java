/*
 * Records which payment option is checked in CarTypeActivity's PayDialog by writing a number to
 * the dialog host's PayType: pay_btn_wx gives 1, pay_btn_al gives 2 and pay_btn_bank gives 3.
 */
package app.repair.listener;

import android.widget.RadioGroup;

import com.jallalix.me.module.repair.CarTypeActivity;

public class CarTypePayTypeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final CarTypeActivity.PayDialog popup;

    public CarTypePayTypeListener(CarTypeActivity.PayDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int index) {
        // index holds the checked button's view id, not a position, which is why the cases compare
        // against R.id values.
        switch (index) {
            case com.jallalix.me.R.id.pay_btn_wx:
                popup.host.PayType = 1;
                break;
            case com.jallalix.me.R.id.pay_btn_al:
                popup.host.PayType = 2;
                break;
            case com.jallalix.me.R.id.pay_btn_bank:
                popup.host.PayType = 3;
                break;
            // Any other id, including the -1 that RadioGroup reports when the selection is
            // cleared, leaves PayType unchanged.
            default:
                break;
        }
    }
    
}
