/*
 * Receives navigation callbacks for the guide activity. Action type 0 is logged as arrival, and
 * guidance is then force-quit without a confirmation dialog. The end of guidance finishes the
 * activity.
 */
package app.navi.ui;

import android.util.Log;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.jallalix.anew.activity.gps.GpsGuideActivity;

public class NavigationListener implements IBNRouteGuideManager.OnNavigationListener {
    public final GpsGuideActivity activity;

    public NavigationListener(GpsGuideActivity context) {
        this.activity = context;
    }

    @Override
    public void notifyOtherAction(int actionType, int overAlConfid, int nextRPConfid, Object obj) {
        if (actionType == 0) {
            Log.i(GpsGuideActivity.getTag(), "notifyOtherAction actionType = " + actionType + ",导航到达目的地！");

            GpsGuideActivity.getRouteGuideManager(activity).forceQuitNaviWithoutDialog();
        }
    }

    @Override
    public void onNaviGuideEnd() {
        activity.finish();
    }
}
