/*
 * Gates TableCodeActivity's screenshot saving behind the storage-write permission, in the same way
 * as CameraPermissions but with request code 9. saveScreenShoot saves at once when the permission
 * is held. Otherwise it stores a ScreenShootPermissionRequest holding the activity, context and
 * view in the static pendingRequest, then shows the rationale or asks the system. The activity
 * must forward onRequestPermissionsResult, which grants the pending request or reports denial or
 * never-ask-again, then clears pendingRequest. A new call before the result replaces any earlier
 * pending request.
 */
package app.common.ui;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jallalix.me.module.common.activity.TableCodeActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class ScreenShootPermissions {
    /**
     * Differs from the camera helper's 8, so each helper reacts only to its own results.
     */
    public static final int REQUEST_CODE_SCREEN_SHOOT = 9;

    public static final String[] PERMISSIONS = new String[]{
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
    public static void saveScreenShoot(TableCodeActivity activity, Context context, View view) {
        if (PermissionUtils.hasSelfPermissions(activity, getPermissions())) {
            activity.saveScreenShoot(context, view);
        } else {
            // The context and view are captured now because the save runs later, after the user
            // answers.
            pendingRequest = new ScreenShootPermissionRequest(activity, context, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, getPermissions())) {
                activity.showRationaleForScreenShoot(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE_SCREEN_SHOOT);
            }
        }
    }

    /**
     * Handles the result of the permission request.
     */
    public static void onRequestPermissionsResult(TableCodeActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_SCREEN_SHOOT) {
            // When the app targets below Android M, the live permission state decides. A missing
            // permission returns early as a denial without clearing pendingRequest.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, getPermissions())) {
                activity.showScreenShootDenied();
                return;
            }

            // Only one permission is requested, so verifyPermissions passes only when that single
            // entry is granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else {
                // No rationale after a denial means the user asked not to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, getPermissions())) {
                    activity.onScreenShootNeverAskAgain();
                } else {
                    activity.showScreenShootDenied();
                }
            }

            // Cleared after every handled grant or denial.
            pendingRequest = null;
        }
    }

    private static final class ScreenShootPermissionRequest implements GrantableRequest {
        /**
         * The activity, context and view are held weakly, so the static pending request keeps none
         * of them alive.
         */
        public final WeakReference<TableCodeActivity> activityRef;
        public final WeakReference<Context> context;
        public final WeakReference<View> view;

        public ScreenShootPermissionRequest(TableCodeActivity activity, Context context, View view) {
            this.activityRef = new WeakReference<>(activity);
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
        }

        @Override
        public void proceed() {
            TableCodeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE_SCREEN_SHOOT);
        }

        @Override
        public void grant() {
            TableCodeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Context context = this.context.get();
            View view = this.view.get();
            // If either the context or the view has been collected, the save is skipped without
            // any message.
            if (context == null || view == null) {
                return;
            }
            activity.saveScreenShoot(context, view);
        }

        @Override
        public void cancel() {
            // Cancel clears pendingRequest itself, so a declined rationale leaves nothing for a
            // later result to grant.
            pendingRequest = null;
            TableCodeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showScreenShootDenied();
        }
    }
}
