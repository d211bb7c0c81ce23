/*
 * Confirm handler for checkAllAuth's prompt when merchant data was never submitted (-1): closes
 * the dialog and opens the merchant form with a null argument.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallalix.me.module.auth.MerchantAuthActivity;

/**
 * 商家信息对话框监听器
 */
public final class MerchantAuthDialogListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public MerchantAuthDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MerchantAuthActivity.start(activity,null);
    }
}
