// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify.base.BaseFingerprint), not served by any registry.
package com.wei.android.lib.fingerprintidentify.base;

/** Holds the listener type through which an identification reports its outcome. */
public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        void onSucceed();

        /** A finger was read but did not match; availableTimes attempts are left. */
        void onNotMatch(int availableTimes);

        /** Identification ended without success (isDeviceLocked: too many attempts). */
        void onFailed(boolean isDeviceLocked);
    }
}
