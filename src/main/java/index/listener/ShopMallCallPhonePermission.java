/*
 * Runs the runtime-permission flow for placing a phone call from ShopMallFragment.
 * requestCallPhone calls at once if CALL_PHONE is granted, asks the fragment to show a rationale
 * when the system says one is due, and otherwise requests the permission. The fragment must pass
 * its permission-result data to onRequestCallPhoneResult. That method matches the request code and
 * then calls callPhone, showCallPhoneDenied or onCallPhoneNeverAskAgain. The rationale resumes or
 * ends the flow through a PermissionRequest that holds the fragment weakly.
 */
package index.listener;

import android.Manifest;
import android.os.Build;

import com.jallalix.anew.fragment.ShopMallFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class ShopMallCallPhonePermission
{

	/**
	 * This request code separates this flow's result from other permission results;
	 * UserCenterCallPhonePermission uses 12.
	 */
	public static final int REQUEST_CALL_PHONE = 11;

	public static final String[] CALL_PHONE_PERMISSIONS = new String[]
			{
					Manifest.permission.CALL_PHONE
			};

	public static String[] getCallPhonePermissions()
	{
		return CALL_PHONE_PERMISSIONS;
	}

	public void requestCallPhone(ShopMallFragment fragment)
	{
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
		{
			fragment.callPhone();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
		{
			fragment.showRationaleForCallPhone(new ShopMallPermissionCallback(fragment));
		} else
		{
			fragment.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
		}
	}

	public static void onRequestCallPhoneResult(ShopMallFragment fragment,
			int requestCode, int[] grantResults)
	{
		if (requestCode == REQUEST_CALL_PHONE)
		{
			// Target SDK below 23: check the permission state directly
			if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
			{
				fragment.showCallPhoneDenied();
				return;
			}
			// After the pre-23 check: a grant places the call; a denial with no rationale due is
			// treated as never-ask-again; any other denial is a plain refusal.
			if (PermissionUtils.verifyPermissions(grantResults))
			{
				fragment.callPhone();
			} else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), CALL_PHONE_PERMISSIONS))
			{
				fragment.onCallPhoneNeverAskAgain();
			} else
			{
				fragment.showCallPhoneDenied();
			}
		}
	}

	private static final class ShopMallPermissionCallback implements PermissionRequest
	{
		public final WeakReference<ShopMallFragment> fragmentRef;

		public ShopMallPermissionCallback(ShopMallFragment fragment)
		{
			this.fragmentRef = new WeakReference<ShopMallFragment>(fragment);
		}

		@Override
		public void proceed()
		{
			// The weak reference lets the fragment be collected while the rationale is showing; if
			// it has been, proceed and cancel do nothing.
			ShopMallFragment fragment = fragmentRef.get();
			if (fragment == null)
			{
				return;
			}
			fragment.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
		}

		@Override
		public void cancel()
		{
			ShopMallFragment fragment = fragmentRef.get();
			if (fragment == null)
			{
				return;
			}
			fragment.showCallPhoneDenied();
		}
	}
}
