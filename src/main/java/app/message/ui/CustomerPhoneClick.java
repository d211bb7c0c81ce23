/*
 * Positive-button listener that closes the dialog and starts the call intent built by
 * Utils.getCallIntent for the number held in the customer_phone string resource.
 */
package app.message.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallalix.me.R;
import com.jallalix.me.module.message.MessageActivity;
import com.jallalix.me.util.Utils;

public class CustomerPhoneClick implements DialogInterface.OnClickListener {
    public final MessageActivity activity;

    public CustomerPhoneClick(MessageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Widened to Activity only to reach startActivity and getString.
        Activity activity = this.activity;
        activity.startActivity(Utils.getCallIntent(activity.getString(R.string.customer_phone)));
    }
}
