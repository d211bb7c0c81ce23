/*
 * Receives playback state changes from the navigation SDK's speech manager and only logs when
 * speech starts, ends or fails.
 */
package app.listener;

import android.util.Log;

import com.baidu.navisdk.adapter.IBNTTSManager;
import com.jallalix.anew.activity.MasterLocation;

/**
 * TTS播报状态变化监听：各状态仅打印日志
 * - onPlayStart: 播报开始
 * - onPlayEnd: 播报结束
 * - onPlayError: 播报错误
 */
public class TtsPlayListener implements IBNTTSManager.IOnTTSPlayStateChangedListener {
    public TtsPlayListener(MasterLocation activity) {
        this.activity = activity;
    }

    public final MasterLocation activity;
    @Override
    public void onPlayEnd(String s) {
        Log.e("BNSDKDemo", "ttsCallback.onPlayEnd");

    }

    @Override
    public void onPlayError(int arg0, String arg1) {
        // The error code and message passed in are not included in the log line.
        Log.e("BNSDKDemo", "ttsCallback.onPlayError");

    }

    @Override
    public void onPlayStart() {
        Log.e("BNSDKDemo", "ttsCallback.onPlayStart");

    }
}
