/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed.
 */
package app.common.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.common.activity.CustomSubmitInfoActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final CustomSubmitInfoActivity activity;

    public DismissDialogListener(CustomSubmitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
