/*
 * Radio group listener that stores ReserMentActivity's chosen pay type. pay_btn_wx sets PayType to
 * 1, pay_btn_al to 2 and pay_btn_bank to 3.
 */
package app.repair.mend.listener;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.mend.ReserMentActivity;

public class ReserPayTypeListener implements RadioGroup.OnCheckedChangeListener{
    private final ReserMentActivity activity;

    public ReserPayTypeListener(ReserMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup payTypeGroup, int id) {
        // Other ids, including -1 when the group is cleared, leave PayType as it was.
        // OrderCallback later sends this value with the order number.
        switch (id) {
            case R.id.pay_btn_wx:
                this.activity.PayType = 1;
                break;
            case R.id.pay_btn_al:
                this.activity.PayType = 2;
                break;
            case R.id.pay_btn_bank:
                this.activity.PayType = 3;
                break;
        }
    }
}
