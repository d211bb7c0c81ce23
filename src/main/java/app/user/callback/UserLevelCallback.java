/*
 * Callback contract that passes a UserLevelInfo to its implementer through onGetUserLevelSuccess.
 */
package app.user.callback;

import com.jallalix.me.model.entity.UserLevelInfo;

public interface UserLevelCallback {
    void onGetUserLevelSuccess(UserLevelInfo data);
}
