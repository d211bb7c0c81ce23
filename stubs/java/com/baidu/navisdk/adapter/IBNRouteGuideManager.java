// Stand-in for the Baidu Navi SDK (com.baidu.navisdk.adapter), which no registry serves.
// Turn-by-turn guidance.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface IBNRouteGuideManager {

    interface OnNavigationListener {

        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    interface IRouteGuideEventListener {

        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }

    /**
     * Creates the guidance view for the activity, or returns null when guidance cannot start.
     */
    View onCreate(Activity activity, OnNavigationListener listener);

    void setRouteGuideEventListener(IRouteGuideEventListener listener);

    void onResume();

    void onPause();

    void onDestroy();

    void forceQuitNaviWithoutDialog();

    boolean resetEndNodeInNavi(BNRoutePlanNode endNode);
}
