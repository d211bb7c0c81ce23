/*
 * Confirm handler for the pending real-name prompt: closes the dialog, then opens the status
 * screen with type 1, the value startAuthFlow uses for real-name.
 */
package app.auth.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.jallalix.me.module.auth.AuthStatusActivity;

/**
 * 认证状态查看监听器
 */
public final class AuthStatusDialogListener implements
    DialogInterface.OnClickListener {
    public final Context context;

    public AuthStatusDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AuthStatusActivity.start(context, 1);
    }
}
