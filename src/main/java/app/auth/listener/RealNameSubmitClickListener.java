/*
 * Confirm-dialog handler on the real-name auth screen that dismisses the dialog and gathers the
 * form and upload state from the activity. It then submits full real-name auth, including the
 * three uploaded photo paths, through the activity's presenter.
 */
package app.auth.listener;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.module.auth.RealNameAuthActivity;

public class RealNameSubmitClickListener implements DialogInterface.OnClickListener {
    public final RealNameAuthActivity activity;

    public RealNameSubmitClickListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        String name=activity. real_name_auth_et_name.getText().toString().trim();
        // Gender is sent as 0 on every submit.
        int gender=0;
        String idcard= activity.real_name_auth_et_id.getText().toString().trim();
        String areaCodes= activity.areaCodes;
        String areaNames= activity.areaNames;
        String details= activity.real_name_auth_et_detail_address.getText().toString().trim();
        // Paths for the front, back and hand-held id photos, taken as the upload steps left them
        // on the activity.
        String  idCardPositive=activity.uploadCert_one_path;
        String idCardOtherSide=activity.uploadCert_two_path ;
        String holdingIdCard= activity.uploadCert_three_path ;
        // This is the same needExamine flag the success callback later reads to choose the result
        // screen.
        boolean needExamine= activity.needExamine;
        activity. realNameAuthPresenter.submitRealNameAuth(App.getInstance().getLoginInfo().getId(),name,gender,idcard,areaCodes,areaNames,details,idCardPositive,idCardOtherSide,holdingIdCard,needExamine);
    }
}
