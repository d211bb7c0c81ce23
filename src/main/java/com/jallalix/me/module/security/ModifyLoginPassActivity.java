/*
 * Shows one form for two login-password flows, chosen by the isTargetForget extra: resetting a
 * forgotten password, where the old-password row is hidden, or changing it, where the old password
 * is typed too. initData reads the extras, sets the matching title, toggles the old-password row
 * and builds the presenter. The confirm button then hands the trimmed fields to that presenter,
 * which reports back through onModifyLoginPasswordSuccess, and that callback closes the screen.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.security.presenter.ModifyLoginPasswordPresenter;
import app.user.password.view.ModifyLoginPasswordView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.ToastUtils;

public class ModifyLoginPassActivity extends BaseActivity implements View.OnClickListener,ModifyLoginPasswordView {

	/**
	 * Defaults to false when the extra is absent, so a plain launch opens the change-password
	 * mode.
	 */
	public boolean isTargetForget;
	
	/**
	 * Passed straight to the presenter; null if the caller supplied no phone.
	 */
	public String phone;
	
	public EditText modify_login_pass_et_new_pass;
	
	public EditText modify_login_pass_et_confrim_pass;
	
	public TextView modify_login_pass_tv_confirm;
	
	public EditText modify_login_pass_et_old_pass;
	
	public View modify_login_pass_ll_old_pass;
	
	public ModifyLoginPasswordPresenter modifyLoginPasswordPresenter;
	
	/**
	 * @param context 上下文参数
	 * @param isTargetForget: true:找回登录密码;false: 修改登录密码
	 * @param phone 手机号码
	 */
	public static void start(Context context,boolean isTargetForget,String phone) {
		Intent starter = new Intent(context, ModifyLoginPassActivity.class);
		starter.putExtra("isTargetForget", isTargetForget);
		starter.putExtra("phone", phone);
		context.startActivity(starter);
	}
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_modify_login_pass);
	}

	@Override
	public void findViewsId() {
		// Fetched without a cast because initData only changes its visibility.
		modify_login_pass_ll_old_pass = findViewById(R.id.modify_login_pass_ll_old_pass);
		modify_login_pass_et_old_pass = (EditText) findViewById(R.id.modify_login_pass_et_old_pass);
		modify_login_pass_et_new_pass = (EditText) findViewById(R.id.modify_login_pass_et_new_pass);
		modify_login_pass_et_confrim_pass = (EditText) findViewById(R.id.modify_login_pass_et_confrim_pass);
		modify_login_pass_tv_confirm = (TextView) findViewById(R.id.modify_login_pass_tv_confirm);
	}

	@Override
	public void bindListener() {
		modify_login_pass_tv_confirm.setOnClickListener(this);
	}

	@Override
	public void initData() {
		isTargetForget = this.getIntent().getBooleanExtra("isTargetForget", false);
		phone = this.getIntent().getStringExtra("phone");
		navigationbar.setTitle(getString(isTargetForget ? R.string.find_login_pass_title : R.string.modify_login_pass_title));
		modify_login_pass_ll_old_pass.setVisibility(isTargetForget ? View.GONE : View.VISIBLE);
		// The activity fills all three constructor arguments; this must run before the first
		// click, since onClick dereferences the presenter.
		modifyLoginPasswordPresenter = new ModifyLoginPasswordPresenter(this, this, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_login_pass_tv_confirm:
			// Mode code 1 means reset and 2 means change. In reset mode the hidden old-password
			// field is still read and sent, usually as an empty string. New and confirm are not
			// compared here; both go to the presenter as typed, apart from trimming.
			modifyLoginPasswordPresenter.modifyPassword(isTargetForget ? 1 : 2, 
					phone, modify_login_pass_et_old_pass.getText().toString().trim(), 
					modify_login_pass_et_new_pass.getText().toString().trim(), 
					modify_login_pass_et_confrim_pass.getText().toString().trim());
			break;
		}
		
	}

	@Override
	public void onModifyLoginPasswordSuccess() {
		ToastUtils.showShortToast("修改密码成功 ");
		this.finish();
	}

}
