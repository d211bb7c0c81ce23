/*
 * Keeps PayDialog's payType in step with the radio group: Alipay sets 2, WeChat 1 and bank 3. Any
 * other checked id, including -1 when the group is cleared, leaves it unchanged.
 */
package app.mall.order.widget;

import android.widget.RadioGroup;

import com.jallalix.me.R;

public class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final PayDialog dialog;

    public PayTypeChangeListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.pay_btn_al:
                PayDialog.setPayType(dialog, 2);
                break;
            case R.id.pay_btn_wx:
                PayDialog.setPayType(dialog, 1);
                break;
            case R.id.pay_btn_bank:
                PayDialog.setPayType(dialog, 3);
                break;
            default:
                break;
        }
    }
}
