/*
 * Runs the CALL_PHONE runtime permission flow for getHomeOrderFragment under request code 1.
 * requestCallPhone goes straight to callPhone when the permission is held, shows the fragment's
 * rationale with a CallPhoneRequest when Android asks for one, and otherwise requests it from the
 * system. handleRequestResult maps the answer for code 1 to callPhone, showCallPhoneDenied or
 * onCallPhoneNeverAskAgain.
 */
package app.fragment.listener;

import android.os.Build;

import com.jallalix.anew.fragment.getHomeOrderFragment;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class HomeOrderPermissions {
    /**
     * Only results carrying this code are handled; CallPhonePermissions2 uses 3 for
     * UserCenterFragment.
     */
    public static final int CALL_PHONE_REQUEST_CODE = 1;
    public static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Hands out the shared array, not a copy, so writes to it change every later check and
     * request.
     */
    public static String[] getCallPhonePermissions() {
        return CALL_PHONE_PERMISSIONS;
    }

    public static void requestCallPhone(getHomeOrderFragment target) {
        // Context overload: are the permissions already granted
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
            target.callPhone();
        // Activity overload: should a rationale be shown
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
            target.showRationaleForCallPhone(new CallPhoneRequest(target));
        } else {
            // Taken when the permission is missing and no rationale is due, as on a first request;
            // the answer arrives asynchronously.
            target.requestPermissions(CALL_PHONE_PERMISSIONS, CALL_PHONE_REQUEST_CODE);
        }
    }

    /**
     * Any other request code is ignored. A granted result reaches callPhone only after the
     * target-SDK check before it.
     */
    public static void handleRequestResult(getHomeOrderFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // target SDK below 23 and permissions not granted
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
                    // Only reached for target SDKs below 23 without the permission, where
                    // grantResults is not relied on.
                    target.showCallPhoneDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
                    // Denied with no rationale due any more: handled as the user having blocked
                    // further prompts.
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.showCallPhoneDenied();
                }
            default:
        }
    }

    private static final class CallPhoneRequest implements PermissionRequest {
        /**
         * Weak, so an open rationale does not keep the fragment alive; both callbacks then do
         * nothing.
         */
        public final WeakReference<getHomeOrderFragment> weakTarget;

        private CallPhoneRequest(getHomeOrderFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        /**
         * Continues from the rationale with the real request under the same code, so the result
         * returns to handleRequestResult.
         */
        @Override
        public void proceed() {
            getHomeOrderFragment target = (getHomeOrderFragment) this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(HomeOrderPermissions.CALL_PHONE_PERMISSIONS, CALL_PHONE_REQUEST_CODE);
            }
        }

        /**
         * Declining the rationale shows the same denied message as a refused prompt and asks the
         * system nothing.
         */
        @Override
        public void cancel() {
            getHomeOrderFragment target = (getHomeOrderFragment) this.weakTarget.get();
            if (target != null) {
                target.showCallPhoneDenied();
            }
        }
    }
}
