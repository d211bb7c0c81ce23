/*
 * Gates OCRCameraActivity's photo capture behind the camera and storage-write permissions.
 * requestCameraPermission starts the photo at once when both are held. Otherwise it stores a
 * CameraPermissionRequest in the static pendingRequest and either shows the activity's rationale
 * or asks the system under request code 8. The activity must forward onRequestPermissionsResult,
 * which grants the pending request or reports denial or never-ask-again, then clears
 * pendingRequest. Only one pending request is kept, so a second call before the result replaces
 * the first.
 */
package app.common.ui;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.module.common.activity.OCRCameraActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class CameraPermissions {
    /**
     * Ties the system's answer back to this helper, because onRequestPermissionsResult ignores any
     * other request code.
     */
    public static final int REQUEST_CODE_CAMERA = 8;

    public static final String[] PERMISSIONS = new String[]{
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    // Request waiting for the permission result
    public static GrantableRequest pendingRequest;

    /**
     * Check the permission and show Rationale or request the permission as appropriate.
     */
    public static void requestCameraPermission(OCRCameraActivity activity, int takePhotoRequestCode) {
        if (PermissionUtils.hasSelfPermissions(activity, getPermissions())) {
            activity.startTakePhoto(takePhotoRequestCode);
        } else {
            // Stored before the rationale or system dialog appears, so the result handler and the
            // rationale's proceed or cancel can reach it later.
            pendingRequest = new CameraPermissionRequest(activity, takePhotoRequestCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getPermissions())) {
                activity.showRationale(pendingRequest);
            } else {
                // With no rationale the system dialog opens directly, and its outcome arrives
                // later through onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Handles the result of the permission request.
     */
    public static void onRequestPermissionsResult(OCRCameraActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            // When the app targets below Android M, the live permission state decides instead of
            // grantResults. If a permission is still missing, denial is reported and the method
            // returns before pendingRequest is cleared.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, getPermissions())) {
                activity.showDenied();
                return;
            }

            // verifyPermissions needs every entry granted: camera granted but storage denied
            // counts as denied.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else {
                // A denial after which no rationale would be shown means the user chose not to be
                // asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getPermissions())) {
                    activity.onNeverAskAgain();
                } else {
                    activity.showDenied();
                }
            }

            // Cleared after each handled grant or denial, so a later result cannot replay an old
            // request.
            pendingRequest = null;
        }
    }

    private static final class CameraPermissionRequest implements GrantableRequest {
        /**
         * Held weakly because the static pendingRequest would otherwise keep the activity alive.
         * Each method returns quietly once the activity has been collected.
         */
        public final WeakReference<OCRCameraActivity> activityRef;
        public final int takePhotoRequestCode;

        public CameraPermissionRequest(OCRCameraActivity activity, int takePhotoRequestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.takePhotoRequestCode = takePhotoRequestCode;
        }

        /**
         * Issues the system request again under the same code, so its answer also lands in
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            OCRCameraActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE_CAMERA);
        }

        @Override
        public void grant() {
            OCRCameraActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.startTakePhoto(takePhotoRequestCode);
        }

        /**
         * Reports denial to the activity without asking the system.
         */
        @Override
        public void cancel() {
            OCRCameraActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showDenied();
        }
    }
}
