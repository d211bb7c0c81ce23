/*
 * Confirm handler for checkAllAuth's prompt when merchantauthType is not 1: closes the dialog and
 * reopens the merchant form, passing null like MerchantAuthDialogListener.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallalix.me.module.auth.MerchantAuthActivity;

/**
 * 商家认证重试监听器
 */
public final class MerchantAuthRetryListener implements
    DialogInterface.OnClickListener {
    public final Activity activity;

    public MerchantAuthRetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MerchantAuthActivity.start(activity,null);
    }
}
