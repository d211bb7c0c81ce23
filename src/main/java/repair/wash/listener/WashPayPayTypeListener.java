/*
 * Turns the checked radio button in WashPayFragment's pay dialog into an integer pay type stored
 * on the fragment: pay_btn_wx sets 1, pay_btn_al sets 2 and pay_btn_bank sets 3.
 */
package repair.wash.listener;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.washorder.WashPayFragment;

/**
 * Describe: 待付款界面选择支付类型监听</p>
 */
public class WashPayPayTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final WashPayFragment.PayDialog dialog;
    public WashPayPayTypeListener(WashPayFragment.PayDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.pay_btn_wx:
                WashPayFragment.setPayType(dialog.fragment, 1);
                break;
            case R.id.pay_btn_al:
                WashPayFragment.setPayType(dialog.fragment, 2);
                break;
            case R.id.pay_btn_bank:
                WashPayFragment.setPayType(dialog.fragment, 3);
                break;
            // Ids other than the three buttons keep whatever pay type was set before.
            default:
                break;
        }
    }
}
