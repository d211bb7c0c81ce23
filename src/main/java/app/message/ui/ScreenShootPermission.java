/*
 * Gates AddQQGroupActivity.saveScreenShoot behind the WRITE_EXTERNAL_STORAGE runtime permission.
 * When the permission is missing, requestScreenShoot parks a callback holding the context and view
 * in the static pendingCallback, then either shows the activity's rationale or asks the system
 * under request code 14. The activity must forward its permission result to
 * onScreenShootPermissionResult, which on success runs the parked callback's grant() and clears
 * it. Only one request can be parked at a time; a second call before the result replaces the
 * first.
 */
package app.message.ui;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jallalix.me.module.message.AddQQGroupActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class ScreenShootPermission {

    public static final int SCREENSHOT_REQUEST_CODE = 14;
    // Request kept until the permission result arrives.
    public static GrantableRequest pendingCallback;

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void requestScreenShoot(AddQQGroupActivity target, Context context, View view) {
        // The cast to Context only widens the argument; hasSelfPermissions takes a Context.
        if (!PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            // Parked before either branch so the context and view survive until the grant, whether
            // the rationale dialog or the system dialog comes first.
            pendingCallback = new ScreenShootCallback(target, context, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationaleForScreenShoot(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, SCREENSHOT_REQUEST_CODE);
            }
        } else {
            // Already granted: saves at once and leaves pendingCallback untouched.
            target.saveScreenShoot(context, view);
        }
    }

    public static void onScreenShootPermissionResult(AddQQGroupActivity target, int requestCode,
                                                     int[] grantResults) {
        switch (requestCode) {
            case SCREENSHOT_REQUEST_CODE:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    target.showScreenShootDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null when cancel() already cleared the callback, in which case a grant saves
                    // nothing.
                    if (pendingCallback != null) {
                        pendingCallback.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onScreenShootNeverAskAgain();
                    } else {
                        target.showScreenShootDenied();
                    }
                }
                // Cleared after both grant and denial so a later result cannot replay an old save.
                pendingCallback = null;
                break;
        }
    }

    private static final class ScreenShootCallback implements GrantableRequest {
        public final WeakReference<AddQQGroupActivity> activityRef;
        /**
         * Context and view are held weakly like the activity, so a parked request does not keep
         * them alive; grant() then saves nothing if either was collected.
         */
        public final WeakReference<Context> context;
        public final WeakReference<View> view;

        public ScreenShootCallback(AddQQGroupActivity activity, Context context, View view) {
            this.activityRef = new WeakReference<AddQQGroupActivity>(activity);
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
        }

        @Override
        public void proceed() {
            AddQQGroupActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getPermissions(), SCREENSHOT_REQUEST_CODE);
        }

        @Override
        public void grant() {
            AddQQGroupActivity activity = activityRef.get();
            if (activity == null) return;
            Context context = this.context.get();
            View view = this.view.get();
            if (context == null || view == null) {
                return;
            }
            activity.saveScreenShoot(context, view);
        }

        @Override
        public void cancel() {
            // Cleared before the activity check so a cancelled request is dropped even when the
            // activity is already gone.
            pendingCallback = null;
            AddQQGroupActivity activity = activityRef.get();
            if (activity == null) return;
            activity.showScreenShootDenied();
        }
    }
}
