/*
 * UserSession listener that writes the loaded user's phone number into the phoneNum view of a
 * DistroyAccount screen once the info arrives.
 */
package app.listener;

import com.jallalix.anew.activity.DistroyAccount;
import com.jallalix.me.model.entity.UserInfo;

import app.cache.UserSession;

public class UserInfoPhoneCallback implements UserSession.UserInfoListener {
    public final DistroyAccount account;

    public UserInfoPhoneCallback(DistroyAccount account) {
        this.account = account;
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {

        account.phoneNum.setText(info.getPhone());
    }
}
