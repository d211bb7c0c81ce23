/*
 * Dialog button handler for BusInfoActivity. It only dismisses the dialog, whichever button was
 * pressed.
 */
package app.mall.listener;

import android.content.DialogInterface;

import com.jallalix.me.module.mallact.BusInfoActivity;

public class BusInfoDismissListener implements DialogInterface.OnClickListener {
    public final BusInfoActivity activity;

    public BusInfoDismissListener(BusInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
