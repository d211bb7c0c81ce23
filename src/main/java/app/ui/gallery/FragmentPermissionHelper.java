/*
 * Runs the runtime-permission flow that a BaseFragmentGallery goes through before it takes a photo
 * or opens the gallery. Every permission check, rationale check and system request goes through
 * the fragment's host activity from getActivity(), while the actions and dialogs are invoked on
 * the fragment itself. A request method either starts the action at once or stores a
 * GrantableRequest in a static pending field. onRequestPermissionsResult later grants that request
 * or reports denial, and then clears the field. Request codes 2 and 3 separate these results from
 * those of the activity helpers.
 */
package app.ui.gallery;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.me.base.BaseFragmentGallery;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限管理帮助类.
 */
public final class FragmentPermissionHelper {
    // Permissions for TAKEPHOTO
    public static final int REQUEST_CODE_TAKE_PHOTO = 2;
    /**
     * Both actions use the same camera and storage pair, so the request code alone distinguishes
     * the two flows.
     */
    public static final String[] TAKE_PHOTO_PERMISSIONS =
            new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    // Permissions for OpenGallery
    public static final int REQUEST_CODE_OPEN_GALLERY = 3;
    public static final String[] OPEN_GALLERY_PERMISSIONS =
            new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * One pending request per action. A new request of the same kind overwrites the older one
     * before its result arrives.
     */
    public static GrantableRequest pendingTakePhotoRequest;
    public static GrantableRequest pendingOpenGalleryRequest;

    /**
     * Hands out the static array itself rather than a copy, so changing its entries affects every
     * later request.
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
            BaseFragmentGallery target, boolean cropEnabled, boolean compressEnabled) {
        // Permission state is read from the host activity because the check needs a Context.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), OPEN_GALLERY_PERMISSIONS)) {
            target.startOpenGallery(cropEnabled, compressEnabled);
        } else {
            // Keeps the crop and compress flags so that a later grant repeats them. For example,
            // true and true later becomes startOpenGallery(true, true).
            pendingOpenGalleryRequest = new FragmentPermissionHelper.FragmentOpenGalleryRequest(target, cropEnabled, compressEnabled);
            // After an earlier plain denial, the fragment shows its explanation and the pending
            // request's proceed or cancel decides the next step.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), OPEN_GALLERY_PERMISSIONS)) {
                target.showRationale(pendingOpenGalleryRequest);
            } else {
                // The system request is made on the host activity, so the result is delivered to
                // that activity's callback. That callback must pass it to
                // onRequestPermissionsResult here.
                ActivityCompat.requestPermissions(target.getActivity(), OPEN_GALLERY_PERMISSIONS, REQUEST_CODE_OPEN_GALLERY);
            }
        }
    }

    /**
     * 请求拍照权限并提供回调.
     */
    public static void requestTakePhoto(
            BaseFragmentGallery target, boolean cropEnabled, boolean compressEnabled) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), TAKE_PHOTO_PERMISSIONS)) {
            target.startTakePhoto(cropEnabled, compressEnabled);
        } else {
            pendingTakePhotoRequest = new FragmentPermissionHelper.FragmentTakePhotoRequest(target, cropEnabled, compressEnabled);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), TAKE_PHOTO_PERMISSIONS)) {
                target.showRationale(pendingTakePhotoRequest);
            } else {
                ActivityCompat.requestPermissions(target.getActivity(), TAKE_PHOTO_PERMISSIONS, REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }


    /**
     * 检查权限请求结果并调用相应的方法.
     */
    public static void onRequestPermissionsResult(BaseFragmentGallery target, int requestCode, int[] grantResults) {
        // An unknown request code leaves both pending fields as they are.
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                // When the activity's target SDK is below API 23 (M) and the permission check fails,
                // denial is shown without reading grantResults. This return also skips clearing
                // the pending request.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(target.getActivity(), TAKE_PHOTO_PERMISSIONS)) {
                    target.showDenied();
                    return;
                }
                // Succeeds only if every entry in grantResults is granted. A null pending request
                // means nothing is started.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingTakePhotoRequest != null) {
                        pendingTakePhotoRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), TAKE_PHOTO_PERMISSIONS)) {
                    // A failed request for which no rationale would be shown is reported as
                    // never-ask-again. Otherwise the fragment shows its plain denial.
                    target.onNeverAskAgain();
                } else {
                    target.showDenied();
                }
                // Cleared after both outcomes, so a later result cannot grant the same request a
                // second time.
                pendingTakePhotoRequest = null;
                break;
            case REQUEST_CODE_OPEN_GALLERY:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(target.getActivity(), OPEN_GALLERY_PERMISSIONS)) {
                    target.showDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingOpenGalleryRequest != null) {
                        pendingOpenGalleryRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), OPEN_GALLERY_PERMISSIONS)) {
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
     * Pending photo request given to the fragment's rationale dialog. It remembers the flags and
     * holds the fragment only weakly.
     */
    private static final class FragmentTakePhotoRequest implements GrantableRequest {
        public final WeakReference<BaseFragmentGallery> galleryRef;
        public final boolean cropEnabled;
        public final boolean compressEnabled;

        public FragmentTakePhotoRequest(
                BaseFragmentGallery gallery, boolean cropEnabled, boolean compressEnabled) {
            // The weak reference lets the static pending field hold this object without keeping
            // the fragment reachable. Once the fragment is collected, each method returns early.
            this.galleryRef = new WeakReference<>(gallery);
            this.cropEnabled = cropEnabled;
            this.compressEnabled = compressEnabled;
        }

        @Override
        public void proceed() {
            BaseFragmentGallery gallery = galleryRef.get();
            if (gallery == null) {
                return;
            }
            // Repeats the system request with code 2 after the rationale, so the answer reaches
            // onRequestPermissionsResult and then grant.
            ActivityCompat.requestPermissions(gallery.getActivity(), getTakePhotoPermissions(), REQUEST_CODE_TAKE_PHOTO);
        }

        @Override
        public void grant() {
            BaseFragmentGallery gallery = galleryRef.get();
            if (gallery == null) {
                return;
            }
            gallery.startTakePhoto(cropEnabled, compressEnabled);
        }

        @Override
        public void cancel() {
            BaseFragmentGallery gallery = galleryRef.get();
            if (gallery == null) {
                return;
            }
            // Declining in the rationale shows the denial without a system request.
            gallery.showDenied();
        }
    }

    /**
     * Gallery variant of FragmentTakePhotoRequest. It uses code 3 and calls startOpenGallery.
     */
    private static final class FragmentOpenGalleryRequest implements GrantableRequest {
        public final WeakReference<BaseFragmentGallery> galleryRef;
        public final boolean cropEnabled;
        public final boolean compressEnabled;

        public FragmentOpenGalleryRequest(BaseFragmentGallery gallery, boolean cropEnabled, boolean compressEnabled) {
            this.galleryRef = new WeakReference<>(gallery);
            this.cropEnabled = cropEnabled;
            this.compressEnabled = compressEnabled;
        }

        @Override
        public void proceed() {
            BaseFragmentGallery gallery = galleryRef.get();
            if (gallery == null) {
                return;
            }
            ActivityCompat.requestPermissions(gallery.getActivity(), getOpenGalleryPermissions(), REQUEST_CODE_OPEN_GALLERY);
        }

        @Override
        public void grant() {
            BaseFragmentGallery gallery = galleryRef.get();
            if (gallery == null) {
                return;
            }
            gallery.startOpenGallery(cropEnabled, compressEnabled);
        }

        @Override
        public void cancel() {
            BaseFragmentGallery gallery = galleryRef.get();
            if (gallery == null) {
                return;
            }
            gallery.showDenied();
        }
    }
}
