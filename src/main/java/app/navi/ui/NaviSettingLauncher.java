/*
 * Static helpers: one starts the navigation settings activity from the given activity, and the
 * other returns a constant service string.
 */
package app.navi.ui;

import android.app.Activity;
import android.content.Intent;

import com.jallalix.anew.activity.gps.GpsNaviSettingActivity;

public class NaviSettingLauncher {

    public static void startNaviSetting(Activity activity) {
        Intent intent = new Intent(activity, GpsNaviSettingActivity.class);
        activity.startActivity(intent);
    }

    public static String getServiceNumber() {
        return "YOUR_APP_ID";
    }

}
