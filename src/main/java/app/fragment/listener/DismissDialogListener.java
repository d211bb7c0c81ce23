/*
 * Button handler whose only effect is closing the dialog it belongs to; no fragment method is
 * called.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.UserCenterFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;

    public DismissDialogListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
