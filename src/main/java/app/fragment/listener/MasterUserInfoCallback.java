/*
 * Fills MasterMyFragment's avatar, name and phone views when UserSession delivers the loaded
 * UserInfo.
 */
package app.fragment.listener;

import android.text.TextUtils;

import app.cache.UserSession;
import com.jallalix.anew.fragment.MasterMyFragment;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.UserInfo;

public class MasterUserInfoCallback implements UserSession.UserInfoListener {

    public final MasterMyFragment fragment;

    public MasterUserInfoCallback( MasterMyFragment masterMyFragment ) {
        super();
        fragment = masterMyFragment;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // Glide loads the head image with a 700 ms cross-fade and shows the default head icon if
        // loading fails.
        com.bumptech.glide.Glide.with(App.getInstance().getApplicationContext()).load(userInfo.getHead()).crossFade(700).error(R.mipmap.icon_default_head).into(fragment.civUserCenterHead);
        // A null or empty user name falls back to the phone number.
        fragment.username.setText("" + (TextUtils.isEmpty(userInfo.getUserName()) ? userInfo.getPhone() : userInfo.getUserName()));
        fragment.phoneNum.setText(userInfo.getPhone());

    }

}
