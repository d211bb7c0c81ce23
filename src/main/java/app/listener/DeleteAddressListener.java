/*
 * Confirms an address deletion: the dialog is closed first, then the detail activity's
 * deleteAddress method runs.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.AddAddressDetail;

public class DeleteAddressListener implements DialogInterface.OnClickListener {

    public final AddAddressDetail detail;

    public DeleteAddressListener(AddAddressDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        detail.deleteAddress();
    }
}
