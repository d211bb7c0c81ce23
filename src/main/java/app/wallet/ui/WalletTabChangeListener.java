/*
 * Forwards every RadioGroup selection change to WalletActivity.changeFragment with the checked
 * button's id, leaving the activity to decide which fragment to show.
 */
package app.wallet.ui;

import android.support.annotation.IdRes;

import android.widget.RadioGroup;

import com.jallalix.me.module.wallet.WalletActivity;

public class WalletTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final WalletActivity activity;

    public WalletTabChangeListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
        activity.changeFragment(checkId);
    }
}
