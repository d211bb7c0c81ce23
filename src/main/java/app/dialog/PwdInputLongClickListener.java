/*
 * Consumes every long click by returning true, so the view's default long-press handling never
 * runs; the stored PwdInputView is not read.
 */
package app.dialog;

import android.view.View;

import com.jallalix.me.widget.PwdInputView;

public class PwdInputLongClickListener implements View.OnLongClickListener {

    public final PwdInputView pwdInputView;

    public PwdInputLongClickListener(PwdInputView pwdInputView) {
        this.pwdInputView = pwdInputView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
