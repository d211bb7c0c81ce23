/*
 * Confirm handler for checkAllAuth's shop prompt: closes the dialog and goes through startAuthFlow
 * type 3, repeating the real-name check before the shop form.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 店铺认证提示监听器
 */
public final class ShopAuthPromptListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public ShopAuthPromptListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthGuard.startAuthFlow(activity, 3);
    }
}
