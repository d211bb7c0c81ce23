/*
 * Saves a screenshot only when the app holds the write-external-storage permission.
 * requestScreenShoot saves at once if the permission is held. Otherwise it stores a
 * ScreenShootCallback in the static pendingCallback and then either shows the activity's rationale
 * or asks the system directly. The activity must forward its permission result to
 * onRequestPermissionsResult, which grants the stored callback or reports denial. A new request
 * replaces any stored callback, so only one can be pending.
 */
package app.product.buy;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jallalix.me.module.product.activity.ProductBuyQRCodeActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class ScreenShootHelper{

    /**
     * onRequestPermissionsResult matches this code, and results carrying any other request code
     * are ignored.
     */
    public static final int REQUEST_CODE = 16;
    public static final String[] PERMISSIONS = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * Holds the callback for the request in flight. It is set before asking and cleared after each
     * REQUEST_CODE result, except on the early denial path for apps targeting below M.
     */
    public static GrantableRequest pendingCallback;

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void requestScreenShoot(final ProductBuyQRCodeActivity activity, Context context, View view) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.saveScreenShoot(context, view);
        } else {
            pendingCallback = new ScreenShootCallback(activity, context, view);
            // The rationale receives the stored callback, so its proceed and cancel decide whether
            // the system request is made.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showRationaleForScreenShoot(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            }
            return;
        }
    }

    public static void onRequestPermissionsResult(ProductBuyQRCodeActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                // For apps targeting below M, the real permission state is checked instead of
                // grantResults. If the permission is missing, denial is shown and the method
                // returns before pendingCallback is cleared.
                if ((PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M) && (!PermissionUtils.hasSelfPermissions(activity, PERMISSIONS))) {
                    activity.showScreenShootDenied();
                    return;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (ScreenShootHelper.pendingCallback != null) {
                        ScreenShootHelper.pendingCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                    activity.onScreenShootNeverAskAgain();
                } else {
                    activity.showScreenShootDenied();
                }
                // The callback is cleared so that a later result cannot grant a stale one.
                ScreenShootHelper.pendingCallback = null;
                break;
            }
            default:
                break;
        }
    }

    private static final class ScreenShootCallback
     implements GrantableRequest {

        /**
         * The static pendingCallback holds this callback, so the activity, context and view are
         * held weakly. Each method does nothing once the activity is gone.
         */
        public final WeakReference<ProductBuyQRCodeActivity> activityRef;
        public final WeakReference<Context> context;
        public final WeakReference<View> view;

        public ScreenShootCallback(ProductBuyQRCodeActivity activity, Context context, View view) {
            activityRef = new WeakReference<>(activity);
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
        }

        @Override
        public void proceed() {
            ProductBuyQRCodeActivity activity = this.activityRef.get();
            if (activity == null) return;
            // The same REQUEST_CODE is used so the answer returns through
            // onRequestPermissionsResult, which then calls grant.
            ActivityCompat.requestPermissions(activity, ScreenShootHelper.getPermissions(), REQUEST_CODE);
        }

        @Override
        public void grant() {
            ProductBuyQRCodeActivity activity = this.activityRef.get();
            Context context = this.context.get();
            View view = this.view.get();
            // The save needs all three referents, and it is skipped if any of them has already
            // been collected.
            if (activity == null || context == null || view == null) return;
            activity.saveScreenShoot(context, view);
        }

        @Override
        public void cancel() {
            ProductBuyQRCodeActivity activity = this.activityRef.get();
            if (activity == null) return;
            activity.showScreenShootDenied();
        }
    }
}
