/*
 * Dialog button handler for SureOrderActivity. It only dismisses the dialog, whichever button was
 * pressed.
 */
package app.mall.listener;

import android.content.DialogInterface;

import com.jallalix.me.module.mallact.SureOrderActivity;

public class SureOrderDismissListener implements DialogInterface.OnClickListener {
    public final SureOrderActivity activity;

    public SureOrderDismissListener(SureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
