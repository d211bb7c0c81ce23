/*
 * Init callback for JPushReceiver's speech synthesizer. On success it logs and speaks the stored
 * text with the receiver's synthesizer listener; otherwise it stops and destroys the synthesizer.
 */
package app.speech;

import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.jallalix.me.receiver.JPushReceiver;

/**
 * 语音合成初始化回调(onInit)
 */
public class TtsInitListener implements InitListener {

    public final JPushReceiver receiver;

    public final String text;

    public TtsInitListener(JPushReceiver receiver, String text) {
        this.receiver = receiver;
        this.text = text;
    }

    @Override
    public void onInit(int code) {
        // On failure the synthesizer is released, so nothing is spoken for this text.
        if (code != ErrorCode.SUCCESS) {
            JPushReceiver.getSynthesizer(receiver).stopSpeaking();
            JPushReceiver.getSynthesizer(receiver).destroy();
        } else {
            Log.d(receiver.TAG, "接受语音6");
            JPushReceiver.getSynthesizer(receiver).startSpeaking(text, JPushReceiver.getSynthesizerListener(receiver));
        }
    }
}
