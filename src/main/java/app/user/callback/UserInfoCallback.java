/*
 * Callback contract that passes one UserInfo object to its implementer via resultUserInfo.
 */
package app.user.callback;

import com.jallalix.me.model.entity.UserInfo;

public interface UserInfoCallback {
    void resultUserInfo(UserInfo userInfo);
}
