/*
 * Shows loaded user info in UserCenterFragment: the head image loads through Glide with the
 * application context, a 700 ms cross-fade and the default head icon on error. An empty user name
 * falls back to the phone, and the phone also fills the invite code line.
 */
package app.fragment.listener;

import android.text.TextUtils;

import com.jallalix.anew.fragment.UserCenterFragment;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.UserInfo;

import app.cache.UserSession;

public class UserInfoCallback implements UserSession.UserInfoListener {
    public final UserCenterFragment fragment;

    public UserInfoCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {
        // The application context ties the load to the app, not to the fragment's lifecycle.
        com.bumptech.glide.Glide.with(App.getInstance().getApplicationContext()).load(info.getHead()).crossFade(700).error(R.mipmap.icon_default_head)
                .into(fragment.civ_user_center_head);
        String name = info.getUserName();
        if (TextUtils.isEmpty(name)) {
            name = info.getPhone();
        }
        fragment.tv_user_center_name.setText(name + "");
        String inviteCode = String.valueOf(info.getPhone());
        fragment.tv_user_center_invited_code.setText(String.format("邀请码: %s", inviteCode));
    }
}
