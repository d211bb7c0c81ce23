/*
 * Radio group listener that refreshes the bank card list whenever the selected card type changes.
 */
package app.auth.listener;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.jallalix.me.module.auth.BankCardActivity;

public class BankCardTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BankCardActivity activity;

    public BankCardTypeCheckListener(BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The checkedId argument is ignored here; only the change itself triggers the refresh.
        activity.ptr_list.refresh();
    }
}
