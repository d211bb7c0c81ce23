/*
 * Handles item clicks in the security center's menu dialog. It always dismisses the dialog, then
 * uses the activity's context to start the find-pay-password screen for position 0 or the
 * modify-pay-password screen for position 1.
 */
package app.security.listener;

import android.content.DialogInterface;

import app.dialog.MenuDialog;

import com.jallalix.me.module.security.FindPayPassActivity;
import com.jallalix.me.module.security.ModifyPayPassActivity;
import com.jallalix.me.module.security.SecurityCenterActivity;

public class SecurityCenterDialogListener implements MenuDialog.Builder.OnMenuItemClickListener {
    public final SecurityCenterActivity activity;

    public SecurityCenterDialogListener(SecurityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(DialogInterface dialog, String item, int position) {
        // The dismiss runs before the switch, so the dialog closes for every position, including
        // ones that start nothing.
        dialog.dismiss();
        switch (position) {
            case 0://忘记支付/签约密码
            {
                FindPayPassActivity.start(activity.context);
                break;
            }
            case 1://修改支付/签约密码
            {
                ModifyPayPassActivity.start(activity.context);
                break;
            }
            default:
                break;
        }
    }

}
