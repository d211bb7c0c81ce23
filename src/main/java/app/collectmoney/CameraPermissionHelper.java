/*
 * Gates the collect-money scan behind the camera permission, using PermissionsDispatcher helpers.
 * startScanWithPermission scans at once when the permission is already held. Otherwise it parks
 * the scan arguments in the static pendingCallback and either shows the activity's rationale or
 * requests the permission. onPermissionResult, fed the activity's request code and grant results,
 * then either grants the parked request or takes the denied or never-ask-again path, and clears
 * pendingCallback. Only one pending scan exists at a time.
 */
package app.collectmoney;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.module.gathering.CollectMoneyActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

//相机权限检查，授权后开始扫码
public final class CameraPermissionHelper {

    /**
     * Request code passed to requestPermissions; onPermissionResult ignores any result whose code
     * differs.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 10;
    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * One shared slot for all callers. A second call made before the result arrives replaces the
     * first request's scan arguments.
     */
    public static GrantableRequest pendingCallback;

    public static String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    /**
     * Fast path: if the camera is already permitted, the scan starts synchronously and no pending
     * state is touched.
     */
    public static void startScanWithPermission(
            CollectMoneyActivity activity,
            Context context,
            String expression,
            PaymentMethodInfo paymentMethodInfo,
            ChannelInfo channelInfo) {
        if (PermissionUtils.hasSelfPermissions(activity, getCameraPermissions())) {
            activity.startScan(context, expression, paymentMethodInfo, channelInfo);
            return;
        }

        // Stored before the rationale or system dialog appears, so the later grant can replay
        // these exact arguments.
        pendingCallback =
                new CameraPermissionRequest(activity, context, expression, paymentMethodInfo, channelInfo);
        // If the user has denied before without choosing never-ask-again, the activity's rationale
        // dialog gets the request first. Its proceed() or cancel() continues from there.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getCameraPermissions())) {
            activity.showRationaleForCamera(pendingCallback);
        } else {
            ActivityCompat.requestPermissions(
                    activity, getCameraPermissions(), REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Completes the flow started by startScanWithPermission; results carrying other request codes
     * pass through untouched.
     */
    public static void onPermissionResult(
            CollectMoneyActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // For apps targeting below Android M, the real permission state is checked instead of
        // grantResults. This path returns before pendingCallback is cleared.
        if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                && !PermissionUtils.hasSelfPermissions(activity, getCameraPermissions())) {
            activity.showCameraDenied();
            return;
        }
        // On success the parked request's grant() starts the scan with the stored expression,
        // payment method and channel.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingCallback != null) {
                pendingCallback.grant();
            }
        } else {
            // If the PermissionUtils check fails, the never-ask-again handler runs; otherwise only the denial
            // is shown.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getCameraPermissions())) {
                activity.onCameraNeverAskAgain();
            } else {
                activity.showCameraDenied();
            }
        }
        // Cleared after both grant and denial, so a stale request can't be replayed by a later
        // result.
        pendingCallback = null;
    }

    /**
     * Holds the scan arguments until the permission outcome is known. It keeps the activity only
     * through a WeakReference, so each action first checks that the activity still exists.
     */
    private static final class CameraPermissionRequest implements GrantableRequest {
        public final WeakReference<CollectMoneyActivity> activityRef;
        public final Context context;
        public final String expression;
        public final PaymentMethodInfo paymentMethodInfo;
        public final ChannelInfo channelInfo;

        public CameraPermissionRequest(CollectMoneyActivity activity,
                                       Context context,
                                       String expression,
                                       PaymentMethodInfo paymentMethodInfo,
                                       ChannelInfo channelInfo) {
            // Once the activity has been collected, proceed, grant and cancel all return without
            // doing anything.
            this.activityRef = new WeakReference<>(activity);
            this.context = context;
            this.expression = expression;
            this.paymentMethodInfo = paymentMethodInfo;
            this.channelInfo = channelInfo;
        }

        /**
         * Re-issues the system request with the same request code, so its answer returns through
         * onPermissionResult.
         */
        @Override
        public void proceed() {
            CollectMoneyActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(
                    activity, getCameraPermissions(), REQUEST_CAMERA_PERMISSION);
        }

        /**
         * Replays the exact arguments captured when permission was first missing.
         */
        @Override
        public void grant() {
            CollectMoneyActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.startScan(context, expression, paymentMethodInfo, channelInfo);
        }

        /**
         * Clears the shared slot before the activity check, so it is released even if the activity
         * is gone.
         */
        @Override
        public void cancel() {
            pendingCallback = null;
            CollectMoneyActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showCameraDenied();
        }
    }
}
