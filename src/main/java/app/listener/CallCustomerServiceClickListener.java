/*
 * Dialog button handler for the MayunOrder screen: it dismisses the dialog, then starts the call
 * intent that Utils.getCallIntent builds from the customer_phone string resource.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.R;
import com.jallalix.me.util.Utils;

public class CallCustomerServiceClickListener implements DialogInterface.OnClickListener {
    public final MayunOrder order;

    public CallCustomerServiceClickListener(MayunOrder order) {
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        order.startActivity(Utils.getCallIntent(order.getString(R.string.customer_phone)));
    }
}
