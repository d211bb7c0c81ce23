/*
 * Gates the CALL_PHONE runtime permission for a MayunOrder screen. requestCallPhone calls
 * callPhone at once if the permission is held. Otherwise it either shows a rationale that holds a
 * CallPhonePermissionRequest or asks the system directly. The system's answer must then be passed
 * to onCallPhonePermissionResult, which checks REQUEST_CODE and calls callPhone,
 * showCallPhoneDenied or onCallPhoneNeverAskAgain.
 */
package app.listener;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.jallalix.anew.activity.MayunOrder;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 处理打电话请求
 */
public final class CallPhonePermissions {

    /**
     * Request code shared by every request made here; onCallPhonePermissionResult ignores any
     * other code, so the activity must pass its results through with the code unchanged.
     */
    private static final int REQUEST_CODE = 0;

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * 单一权限时，请求打电话权限
     *
     * @param target 请求页面
     */
    public static void requestCallPhone(MayunOrder target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            // 在获取权限后，执行操作
            target.callPhone();
        } else  {
            // 给出申请权限的理由，然后继续请求权限
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                // Show user description why we need this permission.
                target.showRationaleForCallPhone(new CallPhonePermissionRequest(target));
            } else {
                // Request the permission directly.
                // The callback is [#onRequestPermissionsResult(int, String[], int[])].
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    /**
     * Handed to the rationale UI so the user's choice resumes the flow: proceed asks the system
     * for the permission and cancel reports a denial. The weak reference lets a finished activity
     * be collected while a dialog still holds this object, and both methods return without acting
     * once the reference is cleared.
     */
    private static final class CallPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<MayunOrder> weakTarget;

        private CallPhonePermissionRequest(MayunOrder target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MayunOrder target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            MayunOrder target = weakTarget.get();
            if (target == null) return;
            target.showCallPhoneDenied();
        }
    }

    /**
     * 回调权限结果
     */
    public static void onCallPhonePermissionResult(MayunOrder target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                // 目标SDK版本小于23时，直接检查是否已有权限
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    target.showCallPhoneDenied();
                    return;
                }
                // Every entry in grantResults must report granted before callPhone runs; any other
                // outcome falls through to the never-ask-again or denied branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    // Never ask again is selected, or device policy prohibits the app from having that permission.
                    // So, disable that feature, or fall back to another situation...
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.showCallPhoneDenied();
                    }
                }
                break;
            }
            default:
        }
    }

}
