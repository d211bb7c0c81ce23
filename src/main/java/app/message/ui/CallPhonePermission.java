/*
 * Gates the phone call in MessageActivity behind the CALL_PHONE runtime permission.
 * requestCallPhone either calls straight away, shows the activity's rationale with a callback, or
 * asks the system under request code 15. The activity must forward its permission result to
 * onCallPhonePermissionResult, which then calls, reports denial, or reports a permanent refusal.
 * The rationale callback holds the activity weakly, so once the activity is collected, proceed and
 * cancel do nothing.
 */
package app.message.ui;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.module.message.MessageActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CallPhonePermission {

    public static final int CALL_PHONE_REQUEST_CODE = 15;

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE,};

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void requestCallPhone(MessageActivity target) {
        // The cast to Context only widens the argument; hasSelfPermissions takes a Context.
        if (!PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            // True when the user refused before without choosing never-ask-again, so an
            // explanation is shown first and the system dialog only follows proceed().
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationaleForCallPhone(new CallPhoneCallback(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, CALL_PHONE_REQUEST_CODE);
            }
        } else {
            target.callPhone();
        }
    }

    public static void onCallPhonePermissionResult(MessageActivity target, int requestCode,
                                                   int[] grantResults) {
        // Results under any other request code fall through untouched, so other permission flows
        // in the same activity are not affected.
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // For apps targeting below Android M the grant array is not relied on; a missing
                // permission is reported as denied directly.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    target.showCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    // After a refusal, no rationale being wanted means the user ticked
                    // never-ask-again, which gets its own handler.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.showCallPhoneDenied();

                    }
                }
                break;
        }
    }

    private static final class CallPhoneCallback implements PermissionRequest {
        public final WeakReference<MessageActivity> activityRef;

        public CallPhoneCallback(MessageActivity activity) {
            this.activityRef = new WeakReference<MessageActivity>(activity);
        }

        @Override
        public void proceed() {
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
