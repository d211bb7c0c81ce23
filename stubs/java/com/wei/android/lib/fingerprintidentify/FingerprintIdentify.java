// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify.FingerprintIdentify), not served by any registry.
// The fingerprint reader is a device. Without the system property "app.fingerprint" there is no
// hardware, so identification never starts. With it, the device has a reader with one enrolled
// finger, touched as soon as identification starts: "match" matches; any other value (say "nomatch")
// misses on each touch, reporting the attempts left, until none are left and identification fails.
// Reports come on the main thread; cancelIdentify drops those not yet made.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    private static final String READER_PROPERTY = "app.fingerprint";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public FingerprintIdentify(Context context) {
    }

    /** A reader is present only when the system property is set. */
    public boolean isHardwareEnable() {
        return System.getProperty(READER_PROPERTY) != null;
    }

    /** The reader holds one enrolled finger. */
    public boolean isRegisteredFingerprint() {
        return isHardwareEnable();
    }

    /** Without hardware nothing is started and the listener is not called. */
    public void startIdentify(final int maxAvailableTimes, final BaseFingerprint.FingerprintIdentifyListener listener) {
        if (!isHardwareEnable()) {
            return;
        }
        final boolean match = "match".equals(System.getProperty(READER_PROPERTY));
        handler.post(new Runnable() {
            private int failures;

            @Override
            public void run() {
                if (match) {
                    listener.onSucceed();
                } else if (++failures < maxAvailableTimes) {
                    listener.onNotMatch(maxAvailableTimes - failures);
                    handler.post(this);
                } else {
                    listener.onFailed(false);
                }
            }
        });
    }

    public void cancelIdentify() {
        handler.removeCallbacksAndMessages(null);
    }
}
