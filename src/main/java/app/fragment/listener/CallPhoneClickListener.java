/*
 * Dialog button handler that closes the dialog and then starts the intent Utils.getCallIntent
 * builds from the customer_phone string resource, launched through the order fragment.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;
import com.jallalix.me.util.Utils;

public class CallPhoneClickListener implements DialogInterface.OnClickListener {
    public final getHomeOrderFragment fragment;

    public CallPhoneClickListener(getHomeOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startActivity(Utils.getCallIntent(fragment.getString(R.string.customer_phone)));
    }
}
