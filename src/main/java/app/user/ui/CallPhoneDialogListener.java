package app.user.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallalix.me.R;
import com.jallalix.me.module.user.FeedBackActivity;
import com.jallalix.me.util.Utils;

/**
 * Dialog button handler that closes the dialog and starts a call intent for the customer phone
 * number taken from string resources.
 */
public class CallPhoneDialogListener implements DialogInterface.OnClickListener {
    public final FeedBackActivity activity;

    public CallPhoneDialogListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the call screen opens.
        dialog.dismiss();
        Activity host = activity;
        host.startActivity(Utils.getCallIntent(host.getString(R.string.customer_phone)));
    }
}
