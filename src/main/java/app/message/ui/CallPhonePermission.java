package app.message.ui;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.module.message.MessageActivity;

import java.lang.ref.WeakReference;

import k.a.g_2;
import k.a.h_2;

/**
 * Runtime permission flow for placing a phone call. Unlike the screenshot flow, no request state
 * is kept between calls.
 */
public final class CallPhonePermission {

    public static final int CALL_PHONE_REQUEST_CODE = 15;

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE,};

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    /**
     * Calls at once when the first check passes; otherwise shows the rationale or asks the system
     * directly.
     */
    public static void requestCallPhone(MessageActivity target) {
        // The cast to Context picks the other overload of h_2.a; removing it changes which check
        // runs.
        if (!h_2.a((Context) target, PERMISSIONS)) {
            if (h_2.a(target, PERMISSIONS)) {
                // A new callback is made per request. It holds the activity only weakly.
                target.showRationaleForCallPhone(new CallPhoneCallback(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, CALL_PHONE_REQUEST_CODE);
            }
        } else {
            target.callPhone();
        }
    }

    /**
     * Handles only CALL_PHONE_REQUEST_CODE. On a grant it calls target.callPhone() directly, with
     * no stored callback.
     */
    public static void onCallPhonePermissionResult(MessageActivity target, int requestCode,
                                                   int[] grantResults) {
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // Compares against API level 23 (M) and rechecks the permission directly rather
                // than trusting grantResults.
                if (h_2.a(target) < Build.VERSION_CODES.M
                        && !h_2.a((Context) target, PERMISSIONS)) {
                    target.showCallPhoneDenied();
                    return;
                }
                if (h_2.a(grantResults)) {
                    target.callPhone();
                } else {
                    if (!h_2.a(target, PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.showCallPhoneDenied();

                    }
                }
                break;
        }
    }

    /**
     * Each method returns without effect once the activity has been collected.
     */
    private static final class CallPhoneCallback implements g_2 {
        public final WeakReference<MessageActivity> activityRef;

        public CallPhoneCallback(MessageActivity activity) {
            this.activityRef = new WeakReference<MessageActivity>(activity);
        }

        @Override
        public void a() {
            MessageActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getPermissions(), CALL_PHONE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            MessageActivity activity = activityRef.get();
            if (activity == null) return;
            activity.showCallPhoneDenied();
        }
    }
}
