/*
 * Confirm-dialog handler on the merchant auth screen that dismisses the dialog and submits
 * merchant auth through the activity's presenter. Values come from three places: the login id, the
 * UserInfo and extra text fixed at construction, and activity fields and inputs read at click
 * time.
 */
package app.auth.listener;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.auth.MerchantAuthActivity;

public class MerchantSubmitClickListener implements DialogInterface.OnClickListener {
    public final MerchantAuthActivity activity;
    /**
     * User whose name and phone are sent with the request.
     */
    public final UserInfo userInfo;
    /**
     * Passed through unchanged, between the storefront path and the inner shop path in the
     * argument list.
     */
    public final String extraText;

    public MerchantSubmitClickListener(MerchantAuthActivity activity, UserInfo userInfo, String extraText) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.extraText = extraText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.merchantAuthPresenter.submitMerchantAuth(
                App.getInstance().getLoginInfo().getId(),
                activity.mchDealType,
                activity.code,
                activity.name,
                activity.merchant_auth_et_email.getText().toString().trim(),
                userInfo.getUserName(),
                userInfo.getPhone(),
                activity.merchant_auth_et_licenceNo.getText().toString().trim(),
                activity.upload_licenceImg_path,
                activity.upload_storefront_path,
                extraText,
//                                        门店图片
                activity.upload_innerShop_path
        );
    }
}
