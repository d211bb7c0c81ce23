/*
 * Gates saving a screenshot behind the external storage write permission. If the permission is
 * held, requestScreenShoot saves at once; otherwise it stores a callback in the static
 * pendingCallback and either shows a rationale or asks the system directly. The fragment must
 * forward its permission result to onScreenShootPermissionResult, which runs the stored callback
 * on grant, or shows a denied or never-ask-again message, and then clears pendingCallback. Only
 * one request can be pending, because each new request replaces the stored callback.
 */
package gathering.listener;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.jallalix.me.module.gathering.fragment.CollectMoneyCodeFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 保存截图前检查并申请存储权限
 */
public final class ScreenShootPermissions {
    public static final String[] PERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int REQUEST_SCREEN_SHOOT = 11;
    /**
     * Holds the request between asking and the result; the callback keeps its targets weakly, so a
     * pending request does not keep the fragment or view alive.
     */
    public static GrantableRequest pendingCallback;

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void requestScreenShoot(CollectMoneyCodeFragment target, Context context, View view) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSIONS)) {
            target.saveScreenShoot(context, view);
        } else {
            // Stored before asking so that the rationale's proceed and the later result handler
            // both reach the same callback.
            pendingCallback = new ScreenShootPermissions.ScreenShootCallback(target, context, view);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSIONS)) {
                target.showRationaleForScreenShoot(pendingCallback);
            } else {
                target.requestPermissions(PERMISSIONS, REQUEST_SCREEN_SHOOT);
            }
        }

    }

    public static void onScreenShootPermissionResult(CollectMoneyCodeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SCREEN_SHOOT:
                // When the app targets an SDK below Android M, grantResults is not used and the
                // permission is checked directly; if it is still missing, the denied message shows
                // and this returns before pendingCallback is cleared.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSIONS)) {
                    target.showScreenShootDenied();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCallback != null) {
                        pendingCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSIONS)) {
                    target.onScreenShootNeverAskAgain();
                } else {
                    target.showScreenShootDenied();
                }

                pendingCallback = null;
            default:
        }
    }

    /**
     * Resumes the screenshot flow once allowed; its references are weak, so the static
     * pendingCallback cannot hold the fragment, context or view in memory.
     */
    private static final class ScreenShootCallback implements GrantableRequest {
        public final WeakReference<CollectMoneyCodeFragment> fragmentRef;
        public final WeakReference<Context> context;
        public final WeakReference<View> view;

        public ScreenShootCallback(CollectMoneyCodeFragment target, Context context, View view) {
            this.fragmentRef = new WeakReference(target);
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
        }

        @Override
        public void proceed() {
            CollectMoneyCodeFragment target = this.fragmentRef.get();
            if (target == null) {
                return;
            }

            target.requestPermissions(ScreenShootPermissions.getPermissions(), REQUEST_SCREEN_SHOOT);
        }

        @Override
        public void grant() {
            CollectMoneyCodeFragment target = this.fragmentRef.get();
            if (target == null) {
                return;
            }

            Context context = this.context.get();
            View view = this.view.get();
            // If either the context or the view has been collected, the screenshot is silently
            // skipped.
            if (context == null || view == null) {
                return;
            }
            target.saveScreenShoot(context,view);
        }

        @Override
        public void cancel() {
            // Cleared here too, because when cancel is chosen instead of proceed no system request
            // is made, so no result arrives to clear it.
            pendingCallback = null;
            CollectMoneyCodeFragment target = this.fragmentRef.get();
            if (target == null) {
                return;
            }

            target.showScreenShootDenied();
        }
    }
}
