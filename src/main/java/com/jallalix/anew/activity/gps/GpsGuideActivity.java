/*
 * Hosts the navigation SDK's turn-by-turn guidance view and passes this activity's lifecycle on to
 * the SDK's guide manager. onCreate gets the manager and a main-looper NaviHandler, and builds the
 * view only when a start node came in the intent. It then shows the shared RouteGuideController
 * dialog and registers the guidance event listener. onResume and onPause pass straight through;
 * onDestroy clears the handler, closes and releases the shared dialog, then destroys the manager.
 */
package com.jallalix.anew.activity.gps;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import app.navi.ui.NaviHandler;
import app.navi.ui.NavigationListener;
import app.navi.ui.RouteGuideController;
import app.navi.ui.RouteGuideEventListener;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.jallalix.anew.activity.MasterLocation;

/**
 * Turn-by-turn guidance after a successful route plan (started by RoutePlanHandler with the start
 * node under MasterLocation.ROUTE_PLAN_NODE). The guidance view comes from the navigation SDK;
 * when it gives none the screen says so and closes.
 */
public class GpsGuideActivity extends AppCompatActivity {

    private static final String TAG = GpsGuideActivity.class.getSimpleName();

    /**
     * Set at the top of onCreate, before the early-finish path, because onDestroy still runs after
     * finish() and calls it with no null check.
     */
    public IBNRouteGuideManager mRouteGuideManager;
    public NaviHandler hd;

    public static String getTag() {
        return TAG;
    }

    public static IBNRouteGuideManager getRouteGuideManager(GpsGuideActivity activity) {
        return activity.mRouteGuideManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        hd = new NaviHandler(this, Looper.getMainLooper());

        // Without a planned route there is nothing to guide along.
        BNRoutePlanNode startNode = (BNRoutePlanNode) getIntent().getSerializableExtra(MasterLocation.ROUTE_PLAN_NODE);
        // A missing start node skips the SDK call, so a missing route and an SDK that returns no
        // view both end in the same branch below.
        View view = startNode == null ? null : mRouteGuideManager.onCreate(this, new NavigationListener(this));
        if (view == null) {
            Toast.makeText(this, "导航:启动失败", Toast.LENGTH_SHORT).show();
            finish();
            // finish() only schedules closing; without this return the rest of onCreate would
            // still run with a null view.
            return;
        }
        setContentView(view);

        // Guidance events fill the shared guidance panel.
        RouteGuideController controller = RouteGuideController.getInstance();
        // getDialog(this) comes first because the next two lines act on the dialog it prepares.
        controller.getDialog(this);
        controller.disableCancelOnTouchOutside();
        controller.dialog.show();
        mRouteGuideManager.setRouteGuideEventListener(new RouteGuideEventListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        mRouteGuideManager.onResume();
    }

    @Override
    public void onPause() {
        mRouteGuideManager.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped before the shared dialog and the manager are torn
        // down, so none of them runs afterwards.
        hd.removeCallbacksAndMessages(null);
        RouteGuideController.getInstance().dismissDialog();
        RouteGuideController.getInstance().releaseDialog();
        mRouteGuideManager.onDestroy();
        super.onDestroy();
    }
}
