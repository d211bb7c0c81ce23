package app.user.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.anew.activity.MasterSelectActivity;
import com.jallalix.anew.bean.MasterBean;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * Handles the master-status response after login. It parses the body into MasterBean, stores the
 * status on the activity, and, when navigateOnSuccess is set, picks the next screen. For status 2
 * that is MasterMainActivity if the isselectmaster preference is "true", and MasterSelectActivity
 * otherwise. Any other status, or a body that yields no data, leads to IndexActivity. Each
 * navigating path dismisses loading and finishes the login screen.
 */
public class LoginMasterCallback implements ResultCallback {

    public final LoginActivity activity;
    public final boolean navigateOnSuccess;

    public LoginMasterCallback(LoginActivity activity, boolean navigateOnSuccess) {
        this.activity = activity;
        this.navigateOnSuccess = navigateOnSuccess;
    }

    @Override
    public void onResult(int statusCode, String body) {
        // A body that fails to parse, or has no data, ends in the else branch below.
        MasterBean bean = JsonUtil.parseBean(body, MasterBean.class);
        MasterBean.DataBean masterStatus = bean == null ? null : bean.getData();
        if (masterStatus != null) {
            // The status is stored even when navigateOnSuccess is false, so later checks of
            // activity.status see it.
            activity.status = masterStatus.getStatus();
            if (navigateOnSuccess) {
                if (activity.status == 2) {
                    // The preference defaults to "false", so a user who never picked a master goes
                    // to MasterSelectActivity.
                    String isSelect = SPUtil.getString(false, "isselectmaster", "false");
                    if (!TextUtils.isEmpty(isSelect) && "true".equals(isSelect) && activity.status == 2) {
                        Intent intent = new Intent(activity.context, MasterMainActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity.context, MasterSelectActivity.class);
                        activity.startActivity(intent);
                    }

                    activity.dismissLoading(null);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity.context, IndexActivity.class);
                    activity.startActivity(intent);
                    activity.dismissLoading(null);
                    activity.finish();
                }
            }
        } else {
            // Without data, navigation still goes to IndexActivity, but activity.status keeps its
            // old value.
            if (navigateOnSuccess) {
                Intent intent = new Intent(activity.context, IndexActivity.class);
                activity.startActivity(intent);
                activity.dismissLoading(null);
                activity.finish();
            }
        }
    }
}
