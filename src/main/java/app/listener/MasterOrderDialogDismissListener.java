/*
 * Dialog button listener for the order detail screen; it only dismisses the dialog it belongs to
 * and does not touch the detail screen it holds.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.MasterOrderDetail;

public class MasterOrderDialogDismissListener implements DialogInterface.OnClickListener{
   public final MasterOrderDetail detail;

    public MasterOrderDialogDismissListener(MasterOrderDetail masterOrderDetail) {
        this.detail=masterOrderDetail;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
