/*
 * Click handler for the pay popup's two buttons. Sub closes pop and calls changePay, and pot only
 * closes pop. Any other view id does nothing.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

/**
 * 申请交易  选择支付方式
 */
public class PayOptionClickListener implements View.OnClickListener{
    private final FootOrderFragment fragment;

    public PayOptionClickListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sub:
                // The popup is dismissed before changePay runs in the fragment.
                this.fragment.pop.dismiss();
               this.fragment.changePay();
                break;
            case R.id.pot:
                this.fragment.pop.dismiss();
                break;

        }
    }
}
