/*
 * Key listener that closes a BillFilterWindow on the back key and consumes that key, returning
 * false so every other key gets normal handling.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.jallalix.me.widget.BillFilterWindow;

public class BillFilterKeyListener implements View.OnKeyListener {
    public final BillFilterWindow window;

    public BillFilterKeyListener(BillFilterWindow window) {
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            window.dismiss();
            return true;
        }
        return false;
    }
}
