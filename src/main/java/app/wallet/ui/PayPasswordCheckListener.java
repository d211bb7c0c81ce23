/*
 * Dialog click handler that gates the withdrawal on a pay password. It closes the clicked dialog,
 * then checks the session's user info. If a pay password exists, it opens PayPasswordDialog, whose
 * PayPasswordInputListener submits the entered password. Otherwise, a prompt offers to open the
 * security center through SecurityCenterDialogListener.
 */
package app.wallet.ui;

import android.content.DialogInterface;

import app.cache.UserSession;
import app.dialog.PayPasswordDialog;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.module.wallet.WithdrawActivity;

public class PayPasswordCheckListener implements DialogInterface.OnClickListener {
    public final WithdrawActivity activity;

    public PayPasswordCheckListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (UserSession.getInstance().getUserInfo().isHavePayPwd()) {
            new PayPasswordDialog(this.activity.context, "请输入支付密码", new PayPasswordInputListener(this)).show();
        } else {
            new PromptDialog.PromptDialogBuilder(this.activity.context).setTitleRes(R.string.dialog_title)
                    .setMessage("您还没有支付密码,现在要去安全中心设置吗?").setLeftButton("取消", null)
                    .setRightButton("去设置", new SecurityCenterDialogListener(this))
                    .create().show();
        }
    }
}
