// Stand-in for the Baidu Navi SDK (com.baidu.navisdk.adapter), which no registry serves.
// The navigation engine manager.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {

    interface INaviInitListener {

        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);
}
