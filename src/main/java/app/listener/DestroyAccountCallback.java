/*
 * Handles the account-destroy reply for a DistroyAccount screen. With flag 0, the JSON success
 * field decides between a full logout and a toast of the server's message. Any other flag is
 * ignored.
 */
package app.listener;

import android.widget.Toast;

import com.jallalix.anew.activity.DistroyAccount;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.client.RequestCallManager;
import app.network.api.ResultCallback;

/**
 * 描述:删除账户回调
 */

public class DestroyAccountCallback implements ResultCallback {
    public final DistroyAccount account;

    public DestroyAccountCallback(DistroyAccount account) {
        this.account = account;
    }

    @Override
    public void onResult(int flag, String resultStr) {
        if (flag == 0) {
            try {
                JSONObject object = new JSONObject(resultStr);
                // A missing or non-boolean success field, or a malformed body, throws
                // JSONException, which is caught and only prints a stack trace.
                boolean success = object.getBoolean("success");
                if (success) {
                    // Logout runs in this order: start the login screen, cancel pending requests,
                    // clear stored preferences, drop the login info, then finish all tracked
                    // activities.
                    LoginActivity.start(account.context);
                    RequestCallManager.getInstance().cancelAll();
                    SPUtil.clear(false);
                    App.getInstance().setLoginInfo((LoginInfo) null);
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    Toast.makeText(account.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
