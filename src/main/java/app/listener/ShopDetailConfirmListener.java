/*
 * Only dismisses the dialog it is attached to; the stored ShopDetail is not used.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.ShopDetail;

public class ShopDetailConfirmListener implements DialogInterface.OnClickListener {

    public final ShopDetail detail;

    public ShopDetailConfirmListener(ShopDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
