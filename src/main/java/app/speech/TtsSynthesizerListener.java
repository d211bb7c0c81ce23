/*
 * Playback listener for JPushReceiver's synthesizer; TtsInitListener starts speaking with it.
 * Every callback logs its own name under the receiver's TAG, and onCompleted also stops and
 * destroys the synthesizer. The progress positions, buffer info and event data are not used.
 */
package app.speech;

import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.jallalix.me.receiver.JPushReceiver;

/**
 * 语音合成监听
 */
public class TtsSynthesizerListener implements SynthesizerListener {

    public final JPushReceiver receiver;

    public TtsSynthesizerListener(JPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSpeakBegin() {
        Log.d(receiver.TAG, "onSpeakBegin");
    }

    @Override
    public void onSpeakPaused() {
        Log.d(receiver.TAG, "onSpeakPaused");
    }

    @Override
    public void onSpeakResumed() {
        Log.d(receiver.TAG, "onSpeakResumed");
    }

    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
        Log.d(receiver.TAG, "onBufferProgress");
    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {
        Log.d(receiver.TAG, "onSpeakProgress");
    }

    @Override
    public void onCompleted(SpeechError speechError) {
        Log.d(receiver.TAG, "onCompleted");
        // Completion fires whether speech ended normally or with speechError, so the synthesizer
        // is released in both cases; the null check covers a receiver that holds none.
        if (JPushReceiver.getSynthesizer(receiver) != null) {
            JPushReceiver.getSynthesizer(receiver).stopSpeaking();
            JPushReceiver.getSynthesizer(receiver).destroy();
        }
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
        Log.d(receiver.TAG, "onEvent");
    }
}
