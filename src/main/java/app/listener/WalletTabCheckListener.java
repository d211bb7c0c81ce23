/*
 * Forwards the checked radio button's view id to MyWallet.changeFragment, so the wallet screen can
 * switch its content by tab id.
 */
package app.listener;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.jallalix.anew.activity.MyWallet;

public class WalletTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MyWallet wallet;

    public WalletTabCheckListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        wallet.changeFragment(i);
    }
}
