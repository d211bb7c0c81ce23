/*
 * Dialog button handler for FootOrderFragment. It closes the dialog first, then opens the address
 * list through AddressListActivity.start, using the fragment's context.
 */
package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.module.mallact.AddressListActivity;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class AddressDialogListener implements DialogInterface.OnClickListener {
    private final FootOrderFragment fragment;

    public AddressDialogListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AddressListActivity.start(fragment.context);
    }
}
