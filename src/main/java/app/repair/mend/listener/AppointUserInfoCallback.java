/*
 * Fills the appointment screen's name and phone fields from a loaded user record. A field is left
 * untouched when its matching value is null or empty.
 */
package app.repair.mend.listener;

import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.repair.mend.AppointMentActivity;

import app.cache.UserSession;

/**
 * 用户信息回调 - 设置预约页面的用户名和电话
 */
public class AppointUserInfoCallback implements UserSession.UserInfoListener {

    public final AppointMentActivity activity;

    public AppointUserInfoCallback(AppointMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {
        String username = info.getUserName();
        // A null or empty name keeps whatever the field already holds, so an earlier value is not
        // blanked out. The phone check below works the same way.
        if (username != null && username.length() > 0) {
            activity.username.setText(info.getUserName());
        }

        String phone = info.getPhone();
        if (phone != null && phone.length() > 0) {
            activity.userphone.setText(phone);
        }
    }
}
