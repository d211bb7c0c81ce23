/*
 * Confirm handler for the merchant under-review prompt: closes the dialog and opens the status
 * screen with type 2, matching startAuthFlow's merchant case.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallalix.me.module.auth.AuthStatusActivity;

/**
 * 商家状态监听器
 */
public final class MerchantAuthStatusListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public MerchantAuthStatusListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthStatusActivity.start(activity, 2);
    }
}
