/*
 * Dialog button that closes the dialog, then starts the intent Utils.getCallIntent builds for the
 * customer_phone string resource, from the shop-mall fragment.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.ShopMallFragment;
import com.jallalix.me.R;
import com.jallalix.me.util.Utils;

public class ShopMallCallPhoneListener implements DialogInterface.OnClickListener {
    private final ShopMallFragment fragment;

    public ShopMallCallPhoneListener(ShopMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startActivity(Utils.getCallIntent(fragment
                .getString(R.string.customer_phone)));
    }
}
