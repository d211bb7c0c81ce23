/*
 * First step of changing the pay password: the user types the current one on a number keyboard
 * limited to the input view's length. Once the presenter confirms it, the flow moves on to
 * SetPayPassActivity carrying that password. The keyboard listener is built with this activity,
 * whose view and presenter fields are public.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;

import app.security.presenter.PayPasswordPresenter;
import app.user.password.view.ValidatePayPasswordView;
import app.security.listener.ModifyPayPassKeyboardListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.widget.NumberKeyBoardView;
import com.jallalix.me.widget.PwdInputView;

public class ModifyPayPassActivity extends BaseActivity implements ValidatePayPasswordView {

	public PwdInputView modify_pay_pass_piv;
	
	public NumberKeyBoardView modify_pay_pass_nkbv;
	
	public PayPasswordPresenter validatePayPasswordPresenter;
	
	public static void start(Context context) {
		Intent starter = new Intent(context, ModifyPayPassActivity.class);
		context.startActivity(starter);
	}
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_modify_pay_pass);
	}

	@Override
	public void findViewsId() {
		modify_pay_pass_piv = (PwdInputView) findViewById(R.id.modify_pay_pass_piv);
		modify_pay_pass_nkbv = (NumberKeyBoardView) findViewById(R.id.modify_pay_pass_nkbv);
	}

	@Override
	public void bindListener() {
		modify_pay_pass_nkbv.setOnItemClickCallback(new ModifyPayPassKeyboardListener(this));
	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.modify_pay_pass_title));
		validatePayPasswordPresenter = new PayPasswordPresenter(this, this, this);
		// Keeps the keyboard's digit limit equal to the input view's max length, so input cannot
		// run past the box count.
		modify_pay_pass_nkbv.setPasswordLength(modify_pay_pass_piv.getMaxLength());
	}

	@Override
	public void onValidatePayPasswordSuccess() {
		// bizType 1 marks a change where the old password is known, and SetPayPassActivity
		// forwards it as payPwd. Finishing here keeps this step off the back stack.
		SetPayPassActivity.start(context, 1, modify_pay_pass_piv.getText().toString().trim());
		this.finish();
	}

}
