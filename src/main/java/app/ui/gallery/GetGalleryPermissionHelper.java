/*
 * Runs the runtime-permission flow that a GetGalleryActivity goes through before it takes a photo
 * or opens the gallery. Each request method starts the action right away when camera and storage
 * access are held. Otherwise it stores a GrantableRequest in a static pending field and asks the
 * system, either directly or after the activity's rationale. The activity must forward its results
 * to onRequestPermissionsResult, which grants the pending request or reports denial and then
 * clears the field. Codes 6 and 7 keep these results separate from the codes used by the other
 * helpers.
 */
package app.ui.gallery;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.base.GetGalleryActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限管理帮助类.
 */
public final class GetGalleryPermissionHelper {

    // Permissions for TAKEPHOTO
    public static final int REQUEST_CODE_TAKE_PHOTO = 6;
    /**
     * Both actions request the same camera and storage pair, so the request code is what separates
     * the two flows.
     */
    public static final String[] TAKE_PHOTO_PERMISSIONS =
            new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    // Permissions for OpenGallery
    public static final int REQUEST_CODE_OPEN_GALLERY = 7;
    public static final String[] OPEN_GALLERY_PERMISSIONS =
            new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The request awaiting a system answer. A second call of the same kind before the answer
     * arrives overwrites it.
     */
    public static GrantableRequest pendingTakePhotoRequest;
    public static GrantableRequest pendingOpenGalleryRequest;

    /**
     * Returns the static array itself, so writing into the result alters the permissions requested
     * from then on.
     */
    public static String[] getTakePhotoPermissions() {
        return TAKE_PHOTO_PERMISSIONS;
    }

    public static String[] getOpenGalleryPermissions() {
        return OPEN_GALLERY_PERMISSIONS;
    }

    /**
     * 请求系统相册的相机权限并提供回调.
     */
    public static void requestOpenGallery(
            GetGalleryActivity target, boolean cropEnabled, boolean compressEnabled) {
        // With every permission held, no pending request is kept and the action starts directly.
        if (PermissionUtils.hasSelfPermissions(target, OPEN_GALLERY_PERMISSIONS)) {
            target.startOpenGallery(cropEnabled, compressEnabled);
        } else {
            // The stored flags are replayed by grant. For example, cropEnabled false and
            // compressEnabled true later become startOpenGallery(false, true).
            pendingOpenGalleryRequest = new GetGalleryOpenRequest(target, cropEnabled, compressEnabled);
            // After an earlier plain denial, the activity explains the need and lets the pending
            // request's proceed or cancel continue.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, OPEN_GALLERY_PERMISSIONS)) {
                target.showRationale(pendingOpenGalleryRequest);
            } else {
                ActivityCompat.requestPermissions(target, OPEN_GALLERY_PERMISSIONS, REQUEST_CODE_OPEN_GALLERY);
            }
        }
    }

    /**
     * 请求拍照权限并提供回调.
     */
    public static void requestTakePhoto(
            GetGalleryActivity target, boolean cropEnabled, boolean compressEnabled) {
        if (PermissionUtils.hasSelfPermissions(target, TAKE_PHOTO_PERMISSIONS)) {
            target.startTakePhoto(cropEnabled, compressEnabled);
        } else {
            pendingTakePhotoRequest = new GetGalleryTakePhotoRequest(target, cropEnabled, compressEnabled);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, TAKE_PHOTO_PERMISSIONS)) {
                target.showRationale(pendingTakePhotoRequest);
            } else {
                ActivityCompat.requestPermissions(target, TAKE_PHOTO_PERMISSIONS, REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    /**
     * 检查权限请求结果并调用相应的方法.
     */
    public static void onRequestPermissionsResult(GetGalleryActivity target, int requestCode, int[] grantResults) {
        // Request codes other than 6 and 7 reach default and change nothing.
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                // When PermissionUtils.getTargetSdkVersion(target) is below API 23 (M) and the permission check fails, denial is
                // shown without reading grantResults. This return also skips clearing the pending
                // request.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(target, TAKE_PHOTO_PERMISSIONS)) {
                    target.showDenied();
                    return;
                }
                // True only when each entry in grantResults is granted. grant then starts the
                // saved action, and nothing starts when no request is pending.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingTakePhotoRequest != null) {
                        pendingTakePhotoRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, TAKE_PHOTO_PERMISSIONS)) {
                    // A failure with no rationale left to show is handled as never-ask-again,
                    // while other failures go to showDenied.
                    target.onNeverAskAgain();
                } else {
                    target.showDenied();
                }
                // Reset after both outcomes, so a later result cannot grant this request again.
                pendingTakePhotoRequest = null;
                break;
            case REQUEST_CODE_OPEN_GALLERY:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(target, OPEN_GALLERY_PERMISSIONS)) {
                    target.showDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingOpenGalleryRequest != null) {
                        pendingOpenGalleryRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, OPEN_GALLERY_PERMISSIONS)) {
                    target.onNeverAskAgain();
                } else {
                    target.showDenied();
                }
                pendingOpenGalleryRequest = null;
                break;
            default:
                break;
        }
    }

    /**
     * Pending photo request handed to the activity's rationale UI. It stores the flags and a weak
     * reference to the activity.
     */
    private static final class GetGalleryTakePhotoRequest implements GrantableRequest {
        public final WeakReference<GetGalleryActivity> activityRef;
        public final boolean cropEnabled;
        public final boolean compressEnabled;

        public GetGalleryTakePhotoRequest(
                GetGalleryActivity activity, boolean cropEnabled, boolean compressEnabled) {
            // Because the reference is weak, the activity can be collected while the static field
            // still holds this request. Each method then returns early.
            this.activityRef = new WeakReference<>(activity);
            this.cropEnabled = cropEnabled;
            this.compressEnabled = compressEnabled;
        }

        @Override
        public void proceed() {
            GetGalleryActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Asks again with code 6 after the rationale, so the answer flows back through
            // onRequestPermissionsResult into grant.
            ActivityCompat.requestPermissions(target, getTakePhotoPermissions(), REQUEST_CODE_TAKE_PHOTO);
        }

        @Override
        public void grant() {
            GetGalleryActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.startTakePhoto(cropEnabled, compressEnabled);
        }

        @Override
        public void cancel() {
            GetGalleryActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Cancelling the rationale shows the denial without a system request.
            target.showDenied();
        }
    }

    /**
     * Gallery version of GetGalleryTakePhotoRequest. It differs only in using code 7 and in
     * calling startOpenGallery.
     */
    private static final class GetGalleryOpenRequest implements GrantableRequest {
        public final WeakReference<GetGalleryActivity> activityRef;
        public final boolean cropEnabled;
        public final boolean compressEnabled;

        public GetGalleryOpenRequest(GetGalleryActivity activity, boolean cropEnabled, boolean compressEnabled) {
            this.activityRef = new WeakReference<>(activity);
            this.cropEnabled = cropEnabled;
            this.compressEnabled = compressEnabled;
        }

        @Override
        public void proceed() {
            GetGalleryActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getOpenGalleryPermissions(), REQUEST_CODE_OPEN_GALLERY);
        }

        @Override
        public void grant() {
            GetGalleryActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.startOpenGallery(cropEnabled, compressEnabled);
        }

        @Override
        public void cancel() {
            GetGalleryActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.showDenied();
        }
    }
}
