/*
 * Menu handler on the merchant auth form that stores the chosen deal type and shows the picked
 * label.
 */
package app.auth.listener;

import android.content.DialogInterface;

import app.dialog.MenuDialog;

import com.jallalix.me.module.auth.MerchantAuthActivity;

public class MerchantDealTypeListener implements MenuDialog.Builder.OnMenuItemClickListener {
    public final MerchantAuthActivity activity;

    public MerchantDealTypeListener(MerchantAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(DialogInterface dialog, String selected, int index) {
        dialog.dismiss();
//                    index从0开始
        activity.mchDealType = index == 0 ? 1 : 2;
        // mchDealType is set just above: index 0 gives 1 and any other index gives 2, so the label
        // and the value come from the same pick.
        activity.merchant_auth_tv_type.setText(selected);
    }
}
