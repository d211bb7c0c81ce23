package app.user.ui;

import android.content.DialogInterface;

import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.SPUtil;

import app.net.client.RequestCallManager;

/**
 * Confirms logout: it closes the dialog, opens the login screen, cancels pending requests, clears
 * stored preferences and the app's login info, then finishes tracked activities.
 */
public class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The login screen is started first, so a screen remains once finishAllActivity runs.
        LoginActivity.start(activity.context);
        RequestCallManager.getInstance().cancelAll();//取消所有的网络请求
        SPUtil.clear(false);//缓存中清除登录信息
        // Clearing the in-memory login info as well as preferences leaves no cached session for
        // later requests.
        App.getInstance().setLoginInfo((LoginInfo) null);
        AppManager.getAppManager().finishAllActivity();//关闭所有的Activity
    }
}
