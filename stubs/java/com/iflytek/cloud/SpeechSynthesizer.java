// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Speech output is a device: nothing is played. Each text handed to startSpeaking is recorded
// in a static list that tests can read with getSpoken(); the listener then gets onSpeakBegin and
// onCompleted(null) on the main thread. createSynthesizer reports onInit(ErrorCode.SUCCESS) to
// its InitListener on the main thread, after the call has returned.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    private static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;
    private boolean destroyed;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    /** Every text asked to be spoken so far, oldest first (live list; a test may clear it). */
    public static List<String> getSpoken() {
        return SPOKEN;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        SPOKEN.add(text);
        speaking = true;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeakBegin();
                    speaking = false;
                    listener.onCompleted(null);
                }
            });
        } else {
            speaking = false;
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        speaking = false;
    }

    public boolean destroy() {
        speaking = false;
        destroyed = true;
        return true;
    }
}
