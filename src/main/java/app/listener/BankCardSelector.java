/*
 * Dialog button handler that dismisses the activity's permission dialog and opens the system
 * app-details settings screen for this app's package, where its permissions can be changed.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jallalix.anew.activity.AppointmentFix;

import app.net.AppUtils;

/**
 * Description: 前往权限设置界面
 */

public class BankCardSelector implements DialogInterface.OnClickListener {
    public final AppointmentFix activity;

    public BankCardSelector(AppointmentFix fix) {
        activity = fix;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mPermissionDialog.dismiss();
        //设置权限管理界面为，本应用详情界面，跳转到权限控制界面
        Uri uri = Uri.parse("package:" + AppUtils.getPackageInfo2(activity).packageName);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
        activity.startActivity(intent);

    }

}
