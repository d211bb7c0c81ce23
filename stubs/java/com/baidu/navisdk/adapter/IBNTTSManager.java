// Stand-in for the Baidu Navi SDK (com.baidu.navisdk.adapter), which no registry serves.
// The built-in voice (TTS) of the navigation engine.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;

public interface IBNTTSManager {

    interface IOnTTSPlayStateChangedListener {

        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }

    void initTTS(Context context, String sdcardRootPath, String appFolderName, String appId);

    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener);

    void setOnTTSStateChangedHandler(Handler handler);
}
