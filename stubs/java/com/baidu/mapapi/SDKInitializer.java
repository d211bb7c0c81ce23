// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves.
// Initialisation of the map SDK: it only records the settings; nothing is loaded.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
