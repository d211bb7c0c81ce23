/*
 * Handles a check change on one refund reason row: it reports the row position to the dialog's
 * callback, then dismisses the dialog 100 ms later.
 */
package app.ui.dialog;

import android.os.Handler;
import android.widget.CompoundButton;

/**
 * 部分退款--原因-点击事件
 */
public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefundDialog.RefundReasonAdapter adapter;
    public final int position;

    public CheckChangeListener(RefundDialog.RefundReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RefundDialog.getCallback(adapter.dialog).callback(position);
        // Dismissal is posted rather than run at once; the Handler binds to the current thread's
        // looper.
        new Handler().postDelayed(new DismissTask(this), 100);
    }
}
