package app.user.ui;

import cn.jpush.android.api.JPushInterface;

import com.jallalix.me.module.user.SettingActivity;
import com.suke.widget.SwitchButton;

/**
 * Starts or stops push delivery through JPush as the settings switch toggles.
 */
public class SwitchPushListener implements SwitchButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public SwitchPushListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The application context is passed to JPush, so the call is not tied to the settings
        // activity itself.
        if (isChecked) JPushInterface.resumePush(activity.getApplicationContext());
        else JPushInterface.stopPush(activity.getApplicationContext());
    }
}
