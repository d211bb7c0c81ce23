/*
 * Dialog button handler that only dismisses AppointmentFix's permission dialog, unlike
 * BankCardSelector, which also opens the settings screen.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallalix.anew.activity.AppointmentFix;

/**
 * Description:  权限对话框消失监听
 */

public class PermissionDismissListener implements DialogInterface.OnClickListener{
    public final AppointmentFix activity;

    public PermissionDismissListener(AppointmentFix fix) {
        activity = fix;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mPermissionDialog.dismiss();
    }

}
