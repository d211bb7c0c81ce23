package app.net;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Light status bar (dark icons on a light bar) on and off, from Android 6.0 on; earlier systems
 * keep the default light icons.
 */
public class StatusBarUtil {

    /** Dark status-bar icons, for screens with a light title area. */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Light status-bar icons again, for screens with a dark or coloured title area. */
    public static void clearStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
