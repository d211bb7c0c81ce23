/*
 * Copies the password finished in the pay-password dialog into the new-password field of the
 * set-pay-password screen, replacing whatever that field held.
 */
package app.security.listener;

import app.dialog.PayPasswordDialog;

import com.jallalix.me.module.security.SetPayPassActivity;

public class SetPayPassNewPassListener implements PayPasswordDialog.PasswordInputListener {
    public final SetPayPassActivity activity;

    public SetPayPassNewPassListener(SetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordComplete(String password) {
        activity.set_pay_pass_et_newPass.setText(password);
    }
}
