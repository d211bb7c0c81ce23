/*
 * Forwards every common guidance event unchanged to the shared RouteGuideController, which updates
 * the route guide dialog; this forwarding does not read the stored activity.
 */
package app.navi.ui;

import android.os.Bundle;

import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.jallalix.anew.activity.gps.GpsGuideActivity;

public class RouteGuideEventListener implements IBNRouteGuideManager.IRouteGuideEventListener {

    public final GpsGuideActivity activity;

    public RouteGuideEventListener(GpsGuideActivity context) {
        this.activity = context;
    }

    @Override
    public void onCommonEventCall(int event, int type, int xOffset, Bundle bundle) {
        RouteGuideController.getInstance().dispatchEvent(event, type, xOffset, bundle);
    }
}
