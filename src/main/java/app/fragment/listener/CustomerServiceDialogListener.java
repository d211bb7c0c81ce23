/*
 * Closes the dialog, then starts the activity built by Utils.getCallIntent from the customer_phone
 * string resource, using the fragment both to read the resource and to launch the activity.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.UserCenterFragment;
import com.jallalix.me.R;
import com.jallalix.me.util.Utils;

public class CustomerServiceDialogListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;

    public CustomerServiceDialogListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startActivity(Utils.getCallIntent(fragment.getString(R.string.customer_phone)));
    }
}
