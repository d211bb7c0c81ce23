/*
 * Reacts to the wallet-amount visibility switch by saving its state and changing how the
 * total-amount field renders.
 */
package app.wallet.ui;

import android.text.InputType;
import android.widget.CompoundButton;

import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.wallet.WalletActivity;
import com.jallalix.me.util.SPUtil;

public class VisibleMoneyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;

    public VisibleMoneyToggleListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state is persisted through SPUtil under the AppConfig.spVisibleWalletMoney()
        // key.
        SPUtil.put(false, AppConfig.spVisibleWalletMoney(), isChecked);
        // Checked applies a text-password input type, which masks the characters; unchecked
        // applies TYPE_NULL, which shows the text as is and offers no keyboard.
        activity.et_wallet_totalAmt.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                : (InputType.TYPE_NULL));
    }
}
