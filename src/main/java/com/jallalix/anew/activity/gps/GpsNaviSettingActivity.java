package com.jallalix.anew.activity.gps;

import android.view.View;

import com.jallalix.anew.activity.BaseActivityNew;
import com.jallalix.me.R;

/**
 * Navigation settings screen, opened by NaviSettingLauncher.startNaviSetting. The settings belong
 * to the device's navigation engine; the screen tells the user where they are kept.
 */
public class GpsNaviSettingActivity extends BaseActivityNew {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_gps_navi_setting);
    }

    @Override
    public void initData() {
        setTitleString("导航设置");
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
