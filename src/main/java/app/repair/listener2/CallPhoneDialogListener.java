/*
 * Dialog button handler for FixOrderFragment. It closes the dialog, then starts the intent that
 * Utils.getCallIntent builds from the customer_phone string resource.
 */
package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;
import com.jallalix.me.util.Utils;

public class CallPhoneDialogListener implements DialogInterface.OnClickListener {
    private final FixOrderFragment fragment;

    public CallPhoneDialogListener(FixOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Fragment.startActivity needs the fragment attached to an activity; otherwise it throws
        // IllegalStateException.
        fragment.startActivity(Utils.getCallIntent(fragment.getString(R.string.customer_phone)));
    }
}
