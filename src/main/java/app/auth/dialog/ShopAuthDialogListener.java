/*
 * Confirm handler for the shop prompt in startAuthFlow case 2: closes the dialog and opens the
 * shop form directly, with no further real-name check.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallalix.me.module.auth.ShopAuthActivity;

/**
 * 店铺认证对话框监听器
 */
public final class ShopAuthDialogListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public ShopAuthDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ShopAuthActivity.start(activity);
    }
}
