// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry serves.
// Analytics is a vendor service: page and session events are accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
