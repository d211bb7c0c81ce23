/*
 * Handler running on the looper given at construction that acts only on messages whose what is 3.
 * For those it replaces the end node of the running guidance with a fixed node through the
 * activity's route guide manager. All other messages are dropped.
 */
package app.navi.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.jallalix.anew.activity.gps.GpsGuideActivity;

public class NaviHandler extends Handler {
    public final GpsGuideActivity activity;

    public NaviHandler(GpsGuideActivity context, Looper mainLooper) {
        super(mainLooper);
        this.activity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 3) {
            return;
        }

        GpsGuideActivity.getRouteGuideManager(activity).resetEndNodeInNavi(new BNRoutePlanNode(116.21142, 40.85087, "百度大厦11", null, 0));
    }
}
