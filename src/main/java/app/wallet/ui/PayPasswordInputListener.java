/*
 * Forwards the completed password from PayPasswordDialog to getSubmit on the WithdrawActivity held
 * by the parent PayPasswordCheckListener.
 */
package app.wallet.ui;

import app.dialog.PayPasswordDialog;

public class PayPasswordInputListener implements PayPasswordDialog.PasswordInputListener {
    public final PayPasswordCheckListener parent;

    public PayPasswordInputListener(PayPasswordCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPasswordComplete(String password) {
        this.parent.activity.getSubmit(password);
    }
}
