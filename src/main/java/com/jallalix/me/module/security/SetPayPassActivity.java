/*
 * Final step for setting a pay password. It serves both first-time setup (bizType 2, no old
 * password) and a change after the old one was verified (bizType 1, old password in payPwd). The
 * new and repeated passwords are entered through PayPasswordDialog popups opened by tapping their
 * fields. A verification code is requested through the countdown button, and the next button sends
 * everything to ModifyPayPasswordPresenter. On success the cached session is marked as having a
 * pay password.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account.SendVerifyPresenter;
import app.callback.SendVerifyListener;
import app.cache.UserSession;
import app.security.presenter.ModifyPayPasswordPresenter;
import app.security.listener.SetPayPassSendCodeListener;
import app.security.listener.SetPayPassNewPassListener;
import app.security.listener.SetPayPassConfirmListener;
import app.user.password.view.ModifyPayPasswordView;
import app.dialog.PayPasswordDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.CountDownTimerButton;

public class SetPayPassActivity extends BaseActivity implements View.OnClickListener,SendVerifyListener,ModifyPayPasswordView{

	/**手机验证码*/
	public EditText set_pay_pass_et_validate_code;
	
	/**设置新密码*/
	public EditText set_pay_pass_et_newPass;
	
	/**确认新密码*/
	public EditText set_pay_pass_et_confrim_pass;
	
	/**找回或忘记密码，修改支付密码*/
	public TextView find_pay_pass_tv_next;
	
	/**
	 * Its clicks go to SetPayPassSendCodeListener. The countdown itself starts only from
	 * onSendVerifySuccess, so it never begins before the presenter reports a successful send.
	 */
	public CountDownTimerButton set_pay_pass_cdtb;
	
	public SendVerifyPresenter sendVerifyPresenter;
	
	public ModifyPayPasswordPresenter modifyPayPasswordPresenter;
	
	/**
	 * -1 when the extra is missing; the two callers shown pass 1 or 2.
	 */
	public int bizType;
	
	/**
	 * The verified old pay password for bizType 1 and null for bizType 2; it is sent unchanged.
	 */
	public String payPwd;
	
	public static void start(Context context,int bizType,String payPwd) {
		Intent starter = new Intent(context, SetPayPassActivity.class);
		starter.putExtra("bizType", bizType);
		starter.putExtra("payPwd", payPwd);
		context.startActivity(starter);
	}
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_set_pay_pass);
	}

	@Override
	public void findViewsId() {
		set_pay_pass_et_newPass = (EditText) findViewById(R.id.set_pay_pass_et_newPass);
		set_pay_pass_et_confrim_pass = (EditText) findViewById(R.id.set_pay_pass_et_confrim_pass);
		set_pay_pass_et_validate_code = (EditText) findViewById(R.id.set_pay_pass_et_validate_code);
		find_pay_pass_tv_next = (TextView) findViewById(R.id.find_pay_pass_tv_next);
		set_pay_pass_cdtb = (CountDownTimerButton) findViewById(R.id.set_pay_pass_cdtb);
	}

	@Override
	public void bindListener() {
		// The two password fields take clicks rather than typing: each tap opens a keypad dialog
		// whose listener is built with this activity.
		set_pay_pass_et_newPass.setOnClickListener(this);
		set_pay_pass_et_confrim_pass.setOnClickListener(this);
		find_pay_pass_tv_next.setOnClickListener(this);
		set_pay_pass_cdtb.setOnClickCallback(new SetPayPassSendCodeListener(SetPayPassActivity.this));
	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.set_pay_pass_title));
		sendVerifyPresenter = new SendVerifyPresenter(this, this, this);
		modifyPayPasswordPresenter = new ModifyPayPasswordPresenter(this, this, this);
		bizType = this.getIntent().getIntExtra("bizType", -1);
		payPwd = this.getIntent().getStringExtra("payPwd");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_pay_pass_et_newPass://设置付款密码
			new PayPasswordDialog(context,getString(R.string.set_pay_pass_hint),new SetPayPassNewPassListener(this)).show();

			break;
		case R.id.set_pay_pass_et_confrim_pass://重复新密码
			new PayPasswordDialog(context,getString(R.string.set_pay_confirm_hint),new SetPayPassConfirmListener(this)).show();
			break;
		case R.id.find_pay_pass_tv_next:
			// Only the new-password field's text is sent, together with the login id and phone,
			// the trimmed code and bizType. No field is checked for emptiness here.
			modifyPayPasswordPresenter.modifyPayPassword(App.getInstance().getLoginInfo().getId(), 
					payPwd, set_pay_pass_et_newPass.getText().toString().trim(), 
					App.getInstance().getLoginInfo().getPhone(), set_pay_pass_et_validate_code.getText().toString().trim(), bizType);
			break;
		default:
		}
		
	}

	@Override
	public void onSendVerifySuccess() {
		set_pay_pass_cdtb.startTimer();
	}

	@Override
	public void onModifyPayPasswordSuccess() {
		// Setting the flag first means SecurityCenterActivity offers the find/modify menu at once,
		// even before the refetch below, which is given a null callback.
		UserSession.getInstance().setHavePayPwd(true);
		UserSession.getInstance().fetchUserInfo(this, null);
		ToastUtils.showShortToast("设置支付密码成功");
		this.finish();
	}

}
