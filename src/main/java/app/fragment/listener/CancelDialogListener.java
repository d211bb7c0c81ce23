package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.UserCenterFragment;

import k.a.g_2;

/**
 * Negative-button handler. It closes the dialog, then passes the refusal to the stored callback's
 * cancel().
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;
    public final g_2 cancelCallback;

    public CancelDialogListener(UserCenterFragment fragment, g_2 cancelCallback) {
        this.fragment = fragment;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelCallback.cancel();
    }
}
