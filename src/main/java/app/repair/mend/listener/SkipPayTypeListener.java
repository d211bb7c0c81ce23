/*
 * Radio group listener in SkipWebView's pay dialog that writes the chosen pay type into the owning
 * SkipWebView's PayType. pay_btn_wx gives 1, pay_btn_al gives 2 and pay_btn_bank gives 3.
 */
package app.repair.mend.listener;

import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.mend.SkipWebView;

public class SkipPayTypeListener implements RadioGroup.OnCheckedChangeListener {
    private final SkipWebView.PayDialog holder;

    public SkipPayTypeListener(SkipWebView.PayDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup payTypeGroup, int id) {
        // Any other checked id, including -1 when the group is cleared, leaves PayType unchanged.
        switch (id) {
            case R.id.pay_btn_wx:
                holder.skipWebView.PayType = 1;
                break;
            case R.id.pay_btn_al:
                holder.skipWebView.PayType = 2;
                break;
            case R.id.pay_btn_bank:
                holder.skipWebView.PayType = 3;
                break;
        }
    }
}
