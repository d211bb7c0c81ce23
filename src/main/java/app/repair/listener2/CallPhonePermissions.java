/*
 * Runtime permission gate for placing a phone call from FixOrderFragment. callPhoneWithCheck calls
 * callPhone at once when CALL_PHONE is already held. Otherwise it either shows the fragment's
 * rationale with a CallPhoneCallback or asks the system directly. The fragment must pass its
 * permission result to onCallPhonePermissionResult. That method matches REQUEST_CODE_CALL_PHONE
 * and then places the call, reports a denial, or reports never-ask-again. The direct request and
 * the callback's request use the same permission array and request code.
 */
package app.repair.listener2;

import android.os.Build;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CallPhonePermissions {
    public static final String[] CALL_PHONE_PERMISSIONS =
            new String[]{"android.permission.CALL_PHONE"
                   };

    /**
     * Returns the shared array itself, not a copy, so callers must not change its contents.
     */
    public static String[] getCallPhonePermissions() {
        return CALL_PHONE_PERMISSIONS;
    }
    public static final int REQUEST_CODE_CALL_PHONE = 17;

    public static void callPhoneWithCheck(FixOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
            target.callPhone();
        } else {
            // The permission is missing here. A true rationale flag means the fragment explains
            // first, and CallPhoneCallback.proceed later makes the same request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
                target.showRationaleForCallPhone(new CallPhoneCallback(target));
            } else {
                target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
            }
        }
    }

    public static void onCallPhonePermissionResult(FixOrderFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALL_PHONE:
                // If the target SDK is below API 23, the result array is not relied on. The real
                // permission state is checked, and a missing permission is reported as denied
                // before grantResults is looked at.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
                    target.showCallPhoneDenied();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    // After a refusal, a false rationale flag is treated as never ask again. A
                    // true flag is treated as a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.showCallPhoneDenied();
                    }
                }
            default:
        }
    }

    /**
     * Holds the fragment weakly so a pending rationale does not keep a destroyed fragment alive.
     * Both actions do nothing once the reference is cleared.
     */
    private final static class CallPhoneCallback implements PermissionRequest {
        private final WeakReference<FixOrderFragment> fragmentRef;

        private CallPhoneCallback(FixOrderFragment target) {
            this.fragmentRef = new WeakReference(target);
        }

        @Override
        public void proceed() {
            FixOrderFragment target = this.fragmentRef.get();
            if (target == null) {
                return;
            }

            target.requestPermissions(getCallPhonePermissions(), REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void cancel() {
            FixOrderFragment target = this.fragmentRef.get();
            if (target == null) {
                return;
            }

            target.showCallPhoneDenied();
        }
    }

}
