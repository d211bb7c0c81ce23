/*
 * Callback contract that delivers a LoginInfo to its implementer through onLoginSuccess.
 */
package app.user.callback;

import com.jallalix.me.model.entity.LoginInfo;

public interface LoginCallback {
    void onLoginSuccess(LoginInfo data);
}
