/*
 * Radio-group handler for the total order pay dialog that turns the checked button id into a
 * number and stores it on the dialog's fragment through setPayType.
 */
package app.repair.runorder.listeners;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.runorder.TotalOrderFragment;

/**
 * Listens for payment method selection in total order dialog.
 */
public class TotalOrderPayChoiceListener implements RadioGroup.OnCheckedChangeListener {

    public final TotalOrderFragment.PayDialog dialog;

    public TotalOrderPayChoiceListener(TotalOrderFragment.PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // pay_btn_wx gives 1, pay_btn_al gives 2 and pay_btn_bank gives 3. Any other id, for
        // example the -1 reported when the check is cleared, leaves the stored value as it was.
        switch (checkedId) {
            case R.id.pay_btn_wx:
                TotalOrderFragment.setPayType(this.dialog.fragment, 1);
                break;
            case R.id.pay_btn_al:
                TotalOrderFragment.setPayType(this.dialog.fragment, 2);
                break;
            case R.id.pay_btn_bank:
                TotalOrderFragment.setPayType(this.dialog.fragment, 3);
                break;
            default:
                break;
        }
    }
}
