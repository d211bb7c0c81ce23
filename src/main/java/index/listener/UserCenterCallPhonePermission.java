/*
 * Runs the phone-call permission flow for UserCenterFragment. The static requestCallPhone calls at
 * once if CALL_PHONE is granted, asks the fragment for a rationale when the system says one is
 * due, and otherwise requests the permission. The fragment must forward its permission-result data
 * to onRequestCallPhoneResult. That method matches the request code and then calls callPhone,
 * showCallPhoneDenied or onCallPhoneNeverAskAgain. A weakly held PermissionRequest resumes or ends
 * the flow from the rationale.
 */
package index.listener;

import android.Manifest;
import android.os.Build;

import com.jallalix.anew.fragment.UserCenterFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class UserCenterCallPhonePermission
{
	/**
	 * This request code separates this flow's result from other permission results;
	 * ShopMallCallPhonePermission uses 11.
	 */
	public static final int REQUEST_CALL_PHONE = 12;

	public static final String[] CALL_PHONE_PERMISSIONS = new String[]
			{
					Manifest.permission.CALL_PHONE,
			};

	public static String[] getCallPhonePermissions()
	{
		return CALL_PHONE_PERMISSIONS;
	}

	public static void requestCallPhone(UserCenterFragment fragment)
	{
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
		{
			fragment.callPhone();
		}
		else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
		{
			fragment.showRationaleForCallPhone(new UserCenterPermissionCallback(fragment));
		}
		else
		{
			fragment.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
		}
	}

	public static void onRequestCallPhoneResult(UserCenterFragment fragment, int requestCode, int[]
			grantResults)
	{
		if (requestCode == REQUEST_CALL_PHONE)
		{
			// Target SDK below 23: check the permission state directly
			if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
			{
				fragment.showCallPhoneDenied();
				return;
			}
			// After the pre-23 check: a grant places the call; a denial with no rationale due
			// counts as never-ask-again; any other denial is a plain refusal.
			if (PermissionUtils.verifyPermissions(grantResults))
			{
				fragment.callPhone();
			}
			else  if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
			{
				fragment.onCallPhoneNeverAskAgain();
			}
			else
			{
				fragment.showCallPhoneDenied();
			}
		}
	}

	private static final class UserCenterPermissionCallback implements PermissionRequest
	{
		public final WeakReference<UserCenterFragment> fragmentRef;

		public UserCenterPermissionCallback(UserCenterFragment fragment)
		{
			this.fragmentRef = new WeakReference<UserCenterFragment>(fragment);
		}

		@Override
		public void proceed()
		{
			// Holding the fragment weakly lets it be collected while the rationale is showing; if
			// it has been, proceed and cancel simply return.
			UserCenterFragment fragment = fragmentRef.get();
			if (fragment == null)
			{
				return;
			}
			fragment.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
		}

		@Override
		public void cancel(){
			UserCenterFragment fragment = fragmentRef.get();
			if (fragment == null)
			{
				return;
			}
			fragment.showCallPhoneDenied();
		}
	}
}
