/*
 * Click handler that closes the dialog it was built with and does nothing else.
 */
package app.repair.mend.listener;

import android.app.Dialog;
import android.view.View;

import com.jallalix.me.module.repair.mend.AppointMentActivity;

/**
 * 取消对话框点击监听器
 */
public class DialogDismissClickListener implements View.OnClickListener {

    public final AppointMentActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(AppointMentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p1) {
        dialog.dismiss();
    }
}
