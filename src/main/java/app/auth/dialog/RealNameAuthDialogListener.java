/*
 * Confirm handler for the prompt shown when realauth is -1: closes the dialog and opens the
 * real-name form using the Context that checkRealNameAuth received.
 */
package app.auth.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.jallalix.me.module.auth.RealNameAuthActivity;

/**
 * 实名认证对话框监听器
 */
public final class RealNameAuthDialogListener implements
    DialogInterface.OnClickListener {
    public final Context context;

    public RealNameAuthDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RealNameAuthActivity.start(context);
    }
}
