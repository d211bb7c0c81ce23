package app.user.ui;

import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.util.SPUtil;
import com.suke.widget.SwitchButton;

/**
 * Saves the arrival-voice switch state to preferences whenever the user toggles it.
 */
public class ArriveVoiceSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public ArriveVoiceSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The checked state is stored as-is under the key from AppConfig.
        SPUtil.put(false, AppConfig.spArriveMoneyVoiceSwitchKey(), isChecked);
    }
}
