// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify.FingerprintIdentify), not served by any registry.
// The fingerprint reader is a device: this stand-in reports no hardware, so identification never starts.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    public FingerprintIdentify(Context context) {
    }

    /** No fingerprint hardware is present. */
    public boolean isHardwareEnable() {
        return false;
    }

    /** No fingerprint is enrolled, since there is no hardware. */
    public boolean isRegisteredFingerprint() {
        return false;
    }

    /** Without hardware nothing is started and the listener is not called. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
    }

    public void cancelIdentify() {
    }
}
