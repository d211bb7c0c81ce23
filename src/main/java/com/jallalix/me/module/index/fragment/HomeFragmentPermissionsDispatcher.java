/*
 * Routes HomeFragment's phone-call action through the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck does one of three things: it calls straight through, it hands the
 * fragment a request object to answer after a rationale, or it asks the system. The fragment must
 * then pass the system's answer to onRequestPermissionsResult. That method chooses between
 * callPhone, the denied handler and the never-ask-again handler.
 */
package com.jallalix.me.module.index.fragment;

import android.os.Build;

import com.jallalix.anew.fragment.HomeFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Written by hand in place of the PermissionsDispatcher-generated helper for HomeFragment's
 * CALL_PHONE methods (callPhone, showRationaleForCallPhone, showCallPhoneDenied,
 * onCallPhoneNeverAskAgain).
 */
public final class HomeFragmentPermissionsDispatcher {
    /**
     * Request code that ties the system's answer back to this permission;
     * onRequestPermissionsResult handles only this code and ignores any other.
     */
    private static final int REQUEST_CALLPHONE = 0;

    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    private HomeFragmentPermissionsDispatcher() {
    }

    public static void callPhoneWithPermissionCheck(HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLPHONE)) {
            target.showRationaleForCallPhone(new HomeFragmentCallPhonePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    public static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // For an app targeting below API 23, a permission that is not actually held counts
                // as denied, whatever grantResults says.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
                    target.showCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLPHONE)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.showCallPhoneDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Given to showRationaleForCallPhone; it holds the fragment weakly, so proceed and cancel do
     * nothing once the fragment is gone.
     */
    private static final class HomeFragmentCallPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<HomeFragment> weakTarget;

        private HomeFragmentCallPhonePermissionRequest(HomeFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.showCallPhoneDenied();
        }
    }
}
