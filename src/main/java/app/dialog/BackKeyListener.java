/*
 * Closes a WithdrawFilterWindow when the back key reaches the view it is set on, and consumes that
 * key.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {

    public final WithdrawFilterWindow dialog;

    public BackKeyListener(WithdrawFilterWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys return false, so they stay unconsumed and the view's normal key handling
        // still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
