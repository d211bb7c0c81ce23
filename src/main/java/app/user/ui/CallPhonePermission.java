/*
 * Runtime CALL_PHONE permission flow for the feedback screen. requestCallPhone calls at once if
 * the permission is held, shows a rationale if one is due, or asks the system.
 * onRequestPermissionsResult maps the answer to a call, a denial or a never-ask-again message. The
 * rationale gets a callback that later proceeds with the request or cancels it.
 */
package app.user.ui;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.module.user.FeedBackActivity;

import java.lang.ref.WeakReference;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * @Description: 拨打电话权限
 */
public final class CallPhonePermission {
    /**
     * Request code that ties the system answer back to this flow; onRequestPermissionsResult
     * ignores any other code.
     */
    public static final int REQUEST_CALL_PHONE = 18;
    public static final String[] CALL_PHONE_PERMISSIONS = new String[]{ "android.permission.CALL_PHONE" };

    public static String[] getCallPhonePermissions() {
        return CALL_PHONE_PERMISSIONS;
    }

    public static void requestCallPhone(FeedBackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CALL_PHONE_PERMISSIONS)) {
            activity.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CALL_PHONE_PERMISSIONS)) {
            // The rationale callback holds the activity weakly, so a rationale left open does not
            // keep the activity alive.
            activity.showRationaleForCallPhone(new CallPhonePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    /**
     * grantResults must come from the request made with REQUEST_CALL_PHONE.
     */
    public static void onRequestPermissionsResult(FeedBackActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // For a target SDK below M the grant array is not trusted; the held permission is
                // checked directly, and if it is missing the result is a denial.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(activity, CALL_PHONE_PERMISSIONS)) {
                    activity.showCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.callPhone();
                } else {
                    // Denied with no rationale due means the user chose never to ask again;
                    // otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CALL_PHONE_PERMISSIONS)) {
                        activity.onCallPhoneNeverAskAgain();
                    } else {
                        activity.showCallPhoneDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * PermissionRequest handed to the rationale UI; proceed asks the system again with the same
     * request code, and cancel reports a denial.
     */
    private static final class CallPhonePermissionCallback implements PermissionRequest {
        public final WeakReference<FeedBackActivity> activityRef;

        public CallPhonePermissionCallback(FeedBackActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            FeedBackActivity activity = activityRef.get();
            // If the activity has been collected, nothing is done.
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getCallPhonePermissions(), REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            FeedBackActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showCallPhoneDenied();
        }
    }
}
