/*
 * Handler that reacts to route-planning messages for MasterLocation, chosen by their what code.
 * Codes 1000, 1002 and 1003 only show toasts for start, success and failure. Code 8000 shows a
 * toast and then starts GpsGuideActivity with the activity's start node. Any other code is
 * ignored.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.jallalix.anew.activity.MasterLocation;
import com.jallalix.anew.activity.gps.GpsGuideActivity;

/**
 * Description:  路径Handler
 */

public class RoutePlanHandler extends Handler {
    public final MasterLocation locationActivity;

    /**
     * handleMessage runs on the looper passed here; the toasts and startActivity need a looper
     * thread such as the main one.
     */
    public RoutePlanHandler(MasterLocation masterLocation, Looper mainLooper) {
        super(mainLooper);
        locationActivity = masterLocation;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                Toast.makeText(locationActivity.context, "导航:算路开始", Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                Toast.makeText(locationActivity.context, "导航:算路成功", Toast.LENGTH_SHORT).show();
                break;
            case 1003:
                Toast.makeText(locationActivity.context, "导航:算路失败", Toast.LENGTH_SHORT).show();
                break;
            case 8000:
                Toast.makeText(locationActivity.context, "导航:算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(locationActivity.context,
                        GpsGuideActivity.class);
                Bundle bundle = new Bundle();
                // The start node travels as a Serializable extra under "routePlanNode", so
                // GpsGuideActivity must read it back under the same key.
                bundle.putSerializable("routePlanNode",locationActivity.mStartNode);
                intent.putExtras(bundle);
                locationActivity.startActivity(intent);
                break;
        }
    }
}
