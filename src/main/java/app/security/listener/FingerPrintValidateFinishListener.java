/*
 * Closes the fingerprint validation activity as soon as the fingerprint dialog reports a
 * successful check.
 */
package app.security.listener;

import app.dialog.FingerValidateDialog;

import com.jallalix.me.module.security.FingerPrintValidateActivity;

public class FingerPrintValidateFinishListener implements FingerValidateDialog.VerifyCallback {
    public final FingerPrintValidateActivity activity;

    public FingerPrintValidateFinishListener(FingerPrintValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed() {
        activity.finish();
    }
}
