/*
 * Dialog button listener that closes the dialog and then starts the intent from
 * Utils.getCallIntent for the stored phone number, launched from the held record activity.
 */
package app.generalize.ui;

import android.content.DialogInterface;

import com.jallalix.me.module.generalize.GeneralizeRecordActivity;
import com.jallalix.me.util.Utils;

public class CallPhoneDialogListener implements DialogInterface.OnClickListener {

    public final GeneralizeRecordActivity activity;
    public final String phone;

    public CallPhoneDialogListener(GeneralizeRecordActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this listener is attached to both dismisses
        // and starts the call.
        dialog.dismiss();

        activity.startActivity(Utils.getCallIntent(phone));
    }
}
