/*
 * Hub screen that sends each security row to its own activity. Which screen opens, and in which
 * mode, is decided at click time from the cached UserSession data: whether a pay password or a
 * gesture password exists selects the mode passed on. The fingerprint row is hidden on devices
 * without the hardware. The rows hold no state of their own.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.auth.dialog.AuthGuard;
import app.cache.UserSession;
import app.dialog.MenuDialog;
import app.security.listener.SecurityCenterDialogListener;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;

import java.util.Arrays;

public class SecurityCenterActivity extends BaseActivity implements View.OnClickListener {

	public TextView security_center_tv_login_pass;

	public TextView security_center_tv_pay_pass;
	
	public TextView security_center_tv_gesture_pass;
	
	public TextView security_center_tv_finger_print_pass;
	
	public TextView security_center_tv_change_phone;
	

	public static void start(Context context) {
		Intent starter = new Intent(context, SecurityCenterActivity.class);
		context.startActivity(starter);
	}
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_security_center);
	}

	@Override
	public void findViewsId() {
		security_center_tv_login_pass = (TextView) findViewById(R.id.security_center_tv_login_pass);
		security_center_tv_pay_pass = (TextView) findViewById(R.id.security_center_tv_pay_pass);
		security_center_tv_gesture_pass = (TextView) findViewById(R.id.security_center_tv_gesture_pass);
		security_center_tv_finger_print_pass = (TextView) findViewById(R.id.security_center_tv_finger_print_pass);
		security_center_tv_change_phone = (TextView) findViewById(R.id.security_center_tv_change_phone);
	}

	@Override
	public void bindListener() {
		security_center_tv_login_pass.setOnClickListener(this);
		security_center_tv_pay_pass.setOnClickListener(this);
		security_center_tv_gesture_pass.setOnClickListener(this);
		security_center_tv_finger_print_pass.setOnClickListener(this);
		security_center_tv_change_phone.setOnClickListener(this);
	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.security_center_title));
		//检查是否有指纹识别功能
		FingerprintIdentify finger = new FingerprintIdentify(this);
		// The fingerprint row is hidden when finger.isHardwareEnable() returns false. Its click listener stays
		// bound, but a GONE view gets no clicks.
		if(!finger.isHardwareEnable()) {
			security_center_tv_finger_print_pass.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.security_center_tv_login_pass://修改登录密码
			// false selects change mode, so the old-password row stays visible there; the phone
			// comes from the current login info.
			ModifyLoginPassActivity.start(context, false, App.getInstance().getLoginInfo().getPhone());
			break;
		case R.id.security_center_tv_pay_pass://支付密码
			// Returning here stops all pay-password handling when the real-name check fails.
			if(!AuthGuard.checkRealNameAuth(context)) return;
			// With an existing pay password the user picks between the find and modify items,
			// handled by SecurityCenterDialogListener. Without one, SetPayPassActivity opens with
			// bizType 2 and no old password, the first-time setup path.
			if(UserSession.getInstance().getUserInfo().isHavePayPwd()) {
				new MenuDialog.Builder(context)
					.setItems(Arrays.asList(getString(R.string.pay_pass_find_label), getString(R.string.pay_pass_modify_label)))
					.show(new SecurityCenterDialogListener(this)).show();
			}else {
				SetPayPassActivity.start(context, 2, null);
			}
			break;
		case R.id.security_center_tv_gesture_pass://手势锁
			// Reads the cached flag at click time, so right after a gesture password is set the
			// session flag must already be true for mode 2 to be sent instead of 1.
			GesturePassActivity.start(SecurityCenterActivity.this, UserSession.getInstance().getUserInfo().isHaveHandPwd()?2:1);
			break;
		case R.id.security_center_tv_finger_print_pass://指纹识别
			FingerPrintManageActivity.start(context);
			break;
		case R.id.security_center_tv_change_phone://更换手机号
			ChangePhoneActivity.start(context);
			break;
		default:
			break;
		}
		
	}

}
