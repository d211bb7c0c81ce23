/*
 * Runs the runtime request for the phone-call permission on behalf of the shop-mall fragment.
 * requestCallPhone either calls at once, shows a rationale, or asks the system. The fragment's
 * permission-result callback must pass its result to onRequestPermissionsResult, which routes the
 * outcome to callPhone, a denied message or a never-ask-again handler. On the rationale path the
 * fragment gets a CallPhoneRequest; its proceed re-asks under the same request code and its cancel
 * reports denial.
 */
package app.fragment.listener;

import android.Manifest;
import android.os.Build;

import com.jallalix.anew.fragment.ShopMallFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CallPhonePermissions {
    /**
     * onRequestPermissionsResult matches this request code; results carrying any other code are
     * ignored.
     */
    public static final int CALL_PHONE_REQUEST_CODE = 2;
    public static final String[] CALL_PHONE_PERMISSIONS = {Manifest.permission.CALL_PHONE};

    public static String[] getCallPhonePermissions() {
        return CALL_PHONE_PERMISSIONS;
    }

    public static void requestCallPhone(ShopMallFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALL_PHONE_PERMISSIONS)) {
            fragment.callPhone();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CALL_PHONE_PERMISSIONS)) {
                fragment.showRationaleForCallPhone(new CallPhonePermissions.CallPhoneRequest(fragment));
            } else {
                fragment.requestPermissions(CALL_PHONE_PERMISSIONS, CALL_PHONE_REQUEST_CODE);
            }
        }
    }

    public static void onRequestPermissionsResult(ShopMallFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // Apps targeting below Android M get permissions at install time, so grantResults
                // are not relied on there; the real permission check decides, and a missing
                // permission is reported as denied.
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALL_PHONE_PERMISSIONS)) {
                    fragment.showCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 权限被授予
                    fragment.callPhone();
                } else {
                    // 如果用户选择了拒绝且不再提示，设备也不允许授权
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CALL_PHONE_PERMISSIONS)) {
                        fragment.onCallPhoneNeverAskAgain();
                    } else {
                        // 权限被拒绝
                        fragment.showCallPhoneDenied();
                    }
                }
                break;

            default:
                break;
        }
    }

    private static final class CallPhoneRequest implements PermissionRequest {
        /**
         * Held weakly so the pending request does not keep the fragment reachable; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<ShopMallFragment> fragmentRef;

        private CallPhoneRequest(ShopMallFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            ShopMallFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Reuses the same request code so the answer comes back through
            // onRequestPermissionsResult.
            fragment.requestPermissions(getCallPhonePermissions(),
                    CALL_PHONE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            ShopMallFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.showCallPhoneDenied();
        }

    }
}
