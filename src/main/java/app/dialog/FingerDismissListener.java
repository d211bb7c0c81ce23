/*
 * When the fingerprint dialog is dismissed by any path, resets the tip back to the app name plus
 * 的指纹 and cancels the running identification. This clears the 再试一次 text before the dialog is shown
 * again.
 */
package app.dialog;

import android.content.DialogInterface;

import com.jallalix.me.R;

public class FingerDismissListener implements DialogInterface.OnDismissListener {
    public final FingerValidateDialog owner;

    public FingerDismissListener(FingerValidateDialog fingerValidateDialog) {
        this.owner = fingerValidateDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FingerValidateDialog.getTipText(owner).setText(FingerValidateDialog.getActivity(owner).getString(R.string.app_name).concat("的指纹"));
        FingerValidateDialog.getFingerprintHelper(owner).cancelIdentify();
    }

}
