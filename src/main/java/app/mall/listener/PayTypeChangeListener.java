/*
 * Keeps the order detail activity's PayType in step with the radio group in its pay dialog:
 * pay_btn_wx sets 1, pay_btn_al sets 2 and pay_btn_bank sets 3.
 */
package app.mall.listener;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final OrderDetailActivity.PayBottomDialog popup;

    public PayTypeChangeListener(OrderDetailActivity.PayBottomDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves PayType as it was.
        switch (checkedId) {
            case R.id.pay_btn_wx:
                ((OrderDetailActivity) popup.activity).PayType=1;
                break;
            case R.id.pay_btn_al:
                ((OrderDetailActivity) popup.activity).PayType=2;
                break;
            case R.id.pay_btn_bank:
                ((OrderDetailActivity) popup.activity).PayType=3;
                break;
        }
    }
}
