// Stand-in for the Baidu Navi SDK (com.baidu.navisdk.adapter), which no registry serves.
// Navigation is a device and vendor service: engine initialisation reports initStart then
// initSuccess; route planning between two or more points reports 1000 (started), 1002 (succeeded)
// and 8000 (ready to enter navigation), with fewer it reports 1000 then 1003 (failed); guidance
// hands a plain empty view and sends no events; the voice stays silent. All reports come on the
// main thread.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class BaiduNaviManagerFactory {

    private static final IBaiduNaviManager NAVI_MANAGER = new IBaiduNaviManager() {
        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, final INaviInitListener listener) {
            if (listener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.initStart();
                    listener.initSuccess();
                }
            });
        }
    };

    private static final IBNTTSManager TTS_MANAGER = new IBNTTSManager() {
        @Override
        public void initTTS(Context context, String sdcardRootPath, String appFolderName, String appId) {
        }

        @Override
        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
        }

        @Override
        public void setOnTTSStateChangedHandler(Handler handler) {
        }
    };

    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager() {
        @Override
        public boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            boolean planned = nodes != null && nodes.size() >= 2;
            if (handler != null) {
                handler.sendEmptyMessage(1000);
                handler.sendEmptyMessage(planned ? 1002 : 1003);
                if (planned) {
                    handler.sendEmptyMessage(8000);
                }
            }
            return planned;
        }
    };

    private static final IBNRouteGuideManager ROUTE_GUIDE_MANAGER = new IBNRouteGuideManager() {
        @Override
        public View onCreate(Activity activity, OnNavigationListener listener) {
            return new View(activity);
        }

        @Override
        public void setRouteGuideEventListener(IRouteGuideEventListener listener) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void forceQuitNaviWithoutDialog() {
        }

        @Override
        public boolean resetEndNodeInNavi(BNRoutePlanNode endNode) {
            return false;
        }
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }
}
