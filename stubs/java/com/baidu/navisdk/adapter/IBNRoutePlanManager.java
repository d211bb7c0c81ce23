// Stand-in for the Baidu Navi SDK (com.baidu.navisdk.adapter), which no registry serves.
// Route planning. Progress goes to the handler as messages 1000 (planning started),
// 1002 (succeeded), 1003 (failed) and 8000 (ready to enter navigation).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {

    boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler);
}
