/*
 * Playback listener for JPushReceiverMessage's synthesizer, which MessageTtsInitListener starts
 * speaking with this listener. Only onCompleted acts: it stops and destroys the synthesizer when
 * speech ends. The other callbacks are empty.
 */
package app.speech;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.jallalix.me.receiver.JPushReceiverMessage;

/**
 * 语音合成监听
 */
public class MessageTtsSynthesizerListener implements SynthesizerListener {
    public final JPushReceiverMessage message;

    public MessageTtsSynthesizerListener(JPushReceiverMessage message) {
        this.message = message;
    }

    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {
    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {
    }

    @Override
    public void onCompleted(SpeechError speechError) {
        // Completion fires whether speech ended normally or with speechError, so the synthesizer
        // is released in both cases; the null check covers a receiver that holds none.
        if (JPushReceiverMessage.getSynthesizer(message) != null) {
            JPushReceiverMessage.getSynthesizer(message).stopSpeaking();
            JPushReceiverMessage.getSynthesizer(message).destroy();
        }
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
    }
}
