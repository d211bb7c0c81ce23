/*
 * Handles the OK button of the order-accepted dialog: it closes the dialog and then has the order
 * detail screen load its data again.
 */
package app.listener;

import android.content.DialogInterface;

public class CoupDialogOkListener implements DialogInterface.OnClickListener{
    public final MasterOrderCallback callback;

    public CoupDialogOkListener(MasterOrderCallback masterOrderCallback) {
        this.callback=masterOrderCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        callback.detail.getData();
    }
}
