package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.UserCenterFragment;

import k.a.g_2;

/**
 * Positive-button handler. It closes the dialog first, then lets the stored callback continue.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;
    public final g_2 grantCallback;

    public ConfirmDialogListener(UserCenterFragment fragment, g_2 grantCallback) {
        this.fragment = fragment;
        this.grantCallback = grantCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // proceed with the permission request
        grantCallback.a();
    }
}
