/*
 * Runs the CALL_PHONE runtime permission flow for the record activity. requestCallPhone either
 * calls at once, shows the activity's rationale, or asks the system. The activity must pass its
 * permission result to handleCallPhonePermissionResult to finish the flow. A pending request in a
 * static field carries the phone number across that round trip and is normally cleared once a
 * result with the matching code is handled. The activity supplies callPhone, the rationale, and
 * the denied and never-ask-again reactions.
 */
package app.generalize.ui;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.module.generalize.GeneralizeRecordActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 拨打电话权限
 */

public final class CallPhonePermissions {

    // 拨打电话请求码
    public static final int REQUEST_CODE_CALL_PHONE = 12;

    // 拨打电话权限
    public static final String[] CALL_PHONE_PERMISSIONS = {Manifest.permission.CALL_PHONE};

    /**
     * Holds the request between requestCallPhone and the result callback. Because it is static, a
     * second request made before a result replaces the first. It is not set when the permission is
     * already held.
     */
    public static GrantableRequest pendingRequest;

    // 构造CALL_PHONE权限
    public static String[] getCallPhonePermissions() {
        return CALL_PHONE_PERMISSIONS;
    }

    // 请求拨打电话权限
    public static void requestCallPhone(GeneralizeRecordActivity activity, String phone) {
        // When the permission is already granted, the call is placed directly and no pending
        // request is created.
        if (PermissionUtils.hasSelfPermissions(activity, CALL_PHONE_PERMISSIONS)) {
            activity.callPhone(phone);
        } else {
            // Stored before either branch so that both the rationale dialog's proceed and the
            // later grant reach the same phone number.
            pendingRequest = new CallPhonePermissionRequest(activity, phone);

            // The rationale is shown when the system reports an earlier denial without never ask
            // again. Otherwise the system dialog is requested straight away with code 12.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CALL_PHONE_PERMISSIONS)) {
                activity.showRationaleForCallPhone(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
            }
        }
    }

    // 权限回调处理
    public static void handleCallPhonePermissionResult(GeneralizeRecordActivity activity, int requestCode, int[] grantResults) {
        // Results with any other request code are ignored and leave pendingRequest untouched.
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            // For apps targeting below M, the actual permission state is checked instead of
            // grantResults. This early return skips the reset at the end, so pendingRequest stays
            // set.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, CALL_PHONE_PERMISSIONS)) {
                activity.showCallPhoneDenied();
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else {
                // After a denial, no rationale means the user chose never ask again, and that case
                // gets its own handler.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CALL_PHONE_PERMISSIONS)) {
                    activity.onCallPhoneNeverAskAgain();
                } else {
                    activity.showCallPhoneDenied();
                }
            }

            // Cleared once the result is handled, whether the permission was granted or denied.
            pendingRequest = null;
        }
    }

    /**
     * Holds the activity weakly, and each action does nothing once the activity is gone. proceed
     * asks the system again with code 12, grant places the call with the stored number, and cancel
     * shows the denied message.
     */
    private static final class CallPhonePermissionRequest implements GrantableRequest {
        public final WeakReference<GeneralizeRecordActivity> activityRef;
        public final String phone;

        public CallPhonePermissionRequest(GeneralizeRecordActivity activity, String phone) {
            this.activityRef = new WeakReference<>(activity);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            GeneralizeRecordActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getCallPhonePermissions(), REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void grant() {
            GeneralizeRecordActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.callPhone(phone);
        }

        @Override
        public void cancel() {
            GeneralizeRecordActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.showCallPhoneDenied();
        }
    }
}
