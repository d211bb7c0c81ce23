/*
 * Keyboard callback for PayPasswordDialog. Each number press goes to the input view, and reaching
 * the configured length dismisses the dialog and reports the trimmed password. Clear empties the
 * input and closes the dialog.
 */
package app.dialog;

import com.jallalix.me.widget.NumberKeyBoardView;

public class PayPasswordKeyListener implements NumberKeyBoardView.OnItemClickCallback {

    public final PayPasswordDialog dialog;

    public PayPasswordKeyListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNumberInput(String number) {
        PayPasswordDialog.getPwdInput(dialog).setText(number);
        // With no listener set, a full-length input leaves the dialog open.
        if (PayPasswordDialog.getPwdInput(dialog).getText().length() == PayPasswordDialog.getKeyboard(dialog).getPasswordLength()) {
            if (PayPasswordDialog.getListener(dialog) != null) {
                dialog.dismiss();
                PayPasswordDialog.getListener(dialog).onPasswordComplete(PayPasswordDialog.getPwdInput(dialog).getText().toString().trim());
            }
        }
    }

    @Override
    public void onClear() {
        // Clearing also closes the dialog; nothing is reported to the listener.
        PayPasswordDialog.getPwdInput(dialog).setText("");
        dialog.dismiss();
    }
}
