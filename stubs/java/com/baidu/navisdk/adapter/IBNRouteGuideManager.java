// Stand-in for the Baidu Navi SDK (com.baidu.navisdk.adapter), which no registry serves.
// Turn-by-turn guidance.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public interface IBNRouteGuideManager {

    interface OnNavigationListener {

        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    interface IRouteGuideEventListener {

        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }

    void forceQuitNaviWithoutDialog();

    boolean resetEndNodeInNavi(BNRoutePlanNode endNode);
}
