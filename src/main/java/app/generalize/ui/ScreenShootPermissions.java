/*
 * Runs the write-storage permission flow before the share activity saves a screenshot of a view.
 * saveScreenShootWithPermission saves at once, shows the activity's rationale, or asks the system
 * with code 13. The activity must forward its permission result to handleStoragePermissionResult.
 * A static pending request holds the context and view so that a grant can replay the save. That
 * request is cleared after a handled result, except in the below-M denial branch, and also by its
 * own cancel.
 */
package app.generalize.ui;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.jallalix.me.module.generalize.GeneralizeShareActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 保存照片权限
 */

public final class ScreenShootPermissions {

    // 分享保存照片请求码
    public static final int REQUEST_CODE_WRITE_STORAGE = 13;

    // 分享保存照片权限
    public static final String[] WRITE_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Static slot for the request waiting on the system dialog. Each new request that lacks
     * permission replaces it.
     */
    public static GrantableRequest pendingRequest;

    // 构造分享保存照片权限
    public static String[] getStoragePermissions() {
        return WRITE_STORAGE_PERMISSIONS;
    }

    // 请求分享截图权限
    public static void saveScreenShootWithPermission(GeneralizeShareActivity activity, Context context, View view) {
        // With the permission held, the save runs directly and pendingRequest is left as it was.
        if (PermissionUtils.hasSelfPermissions(activity, WRITE_STORAGE_PERMISSIONS)) {
            activity.saveScreenShoot(context, view);
        } else {
            // Context and view go into the request so that grant can repeat this exact save after
            // the system dialog.
            pendingRequest = new ScreenShootPermissionRequest(activity, context, view);

            // The rationale is shown only after an earlier denial without never ask again.
            // Otherwise the system dialog is requested immediately.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
                activity.showRationaleForScreenShoot(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, REQUEST_CODE_WRITE_STORAGE);
            }
        }
    }

    // 权限回调处理
    public static void handleStoragePermissionResult(GeneralizeShareActivity activity, int requestCode, int[] grantResults) {
        // Results with other request codes are ignored.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            // For apps targeting below M, the actual permission state decides the outcome. This
            // branch shows the denied message and does not clear pendingRequest.
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, WRITE_STORAGE_PERMISSIONS)) {
                activity.showScreenShootDenied();
            } else {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a denial, no rationale means never ask again was chosen, which gets
                    // its own handler.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
                        activity.onScreenShootNeverAskAgain();
                    } else {
                        activity.showScreenShootDenied();
                    }
                }

                // Reached only on the outer else branch, after either a grant or a denial.
                pendingRequest = null;
            }
        }
    }

    // 截图权限请求对象
    private static final class ScreenShootPermissionRequest implements GrantableRequest {

        /**
         * The activity, context and view are held weakly, and each action does nothing once they
         * are gone; context and view are kept to replay saveScreenShoot after the grant.
         */
        public final WeakReference<GeneralizeShareActivity> activityRef;
        public final WeakReference<Context> context;
        public final WeakReference<View> view;

        /**
         * Only weak references are kept, so a pending request does not keep the activity or view
         * in memory.
         */
        public ScreenShootPermissionRequest(GeneralizeShareActivity activity, Context context, View view) {
            this.activityRef = new WeakReference<>(activity);
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
        }

        @Override
        public void proceed() {
            GeneralizeShareActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // The result arrives in the activity, which must pass it to
            // handleStoragePermissionResult for grant to run.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_WRITE_STORAGE);
        }

        @Override
        public void grant() {
            GeneralizeShareActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            Context context = this.context.get();
            View view = this.view.get();
            // If the context or view has been collected, the save is skipped with no denied
            // message.
            if (context == null || view == null) {
                return;
            }
            activity.saveScreenShoot(context, view);
        }

        @Override
        public void cancel() {
            // Cleared before the activity check, so a cancelled request is dropped even when the
            // activity is gone.
            pendingRequest = null;
            GeneralizeShareActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.showScreenShootDenied();
        }
    }

}
