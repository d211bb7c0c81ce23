/*
 * After a successful fingerprint check, flips either the login switch or the payment switch on the
 * fingerprint management screen. The activity's validateType field, read when the callback fires,
 * decides which one.
 */
package app.security.listener;

import app.dialog.FingerValidateDialog;

import com.jallalix.me.module.security.FingerPrintManageActivity;

public class FingerPrintManageToggleListener implements FingerValidateDialog.VerifyCallback {
    public final FingerPrintManageActivity activity;

    public FingerPrintManageToggleListener(FingerPrintManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed() {
        // Any value other than 1 or 2 leaves both switches as they are.
        switch (activity.validateType) {
            case 1://验证通过后切换登录校验
            {
                activity.finger_print_manage_sb_login.toggle();
                break;
            }
            case 2://验证通过后切换支付校验
            {
                activity.finger_print_manage_sb_pay.toggle();
                break;
            }
            default:
                break;
        }
    }
}
