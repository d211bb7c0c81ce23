/*
 * Handler bound to the given Looper that logs the what code of each message it receives and takes
 * no other action.
 */
package app.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.jallalix.anew.activity.MasterLocation;

/**
 * TTS播报消息处理：仅打印消息类型
 */
public class TtsHandler extends Handler {
    public TtsHandler(MasterLocation activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public final MasterLocation activity;

    @Override
    public void handleMessage(Message msg) {
        Log.e("BNSDKDemo", "ttsHandler.msg.what=" + msg.what);
    }
}
