/*
 * First step of resetting a forgotten login password: the user proves ownership of a phone number
 * with an SMS code. The send-code button is handled by ForgetPassSendCodeListener. When
 * CheckPhoneExistPresenter reports that the number exists, phoneIsExist asks SendVerifyPresenter
 * for a code, and a successful send starts the countdown. Next submits phone and code to
 * VerifyCodePresenter, and a match opens ModifyLoginPassActivity for that phone and closes this
 * screen.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.SendVerifyListener;
import app.callback.VerifyCodeListener;
import app.account.SendVerifyPresenter;
import app.account.VerifyCodePresenter;
import app.security.listener.ForgetPassSendCodeListener;
import app.security.presenter.CheckPhoneExistPresenter;
import app.user.password.view.PhoneExistView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.widget.CountDownTimerButton;

/**
 * 登录及安全
 *
 * 忘记密码 Activity
 *
 */
public class ForgetPassActivity extends BaseActivity implements View.OnClickListener,
        SendVerifyListener, PhoneExistView, VerifyCodeListener {
    public EditText forget_password_et_phone;
    public EditText forget_password_et_validate_code;
    public CountDownTimerButton forget_password_cdtb;
    public TextView forget_password_tv_next;

    public CheckPhoneExistPresenter checkPhoneExistPresenter;
    public SendVerifyPresenter sendVerifyPresenter;
    public VerifyCodePresenter checkVerifyCodePresenter;

    public static void start(Context context){
        Intent intent = new Intent(context, ForgetPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void findViewsId() {
        forget_password_et_phone = (EditText) findViewById(R.id.forget_password_et_phone);
        forget_password_et_validate_code = (EditText) findViewById(R.id.forget_password_et_validate_code);
        forget_password_cdtb = (CountDownTimerButton) findViewById(R.id.forget_password_cdtb);
        forget_password_tv_next = (TextView) findViewById(R.id.forget_password_tv_next);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(context.getString(R.string.forget_pass_title));
        sendVerifyPresenter = new SendVerifyPresenter(this, this, this);
        checkPhoneExistPresenter = new CheckPhoneExistPresenter(this, this, this);
        checkVerifyCodePresenter = new VerifyCodePresenter(this, this, this);
    }

    @Override
    public void bindListener() {
        forget_password_tv_next.setOnClickListener(this);
        forget_password_cdtb.setOnClickCallback(new ForgetPassSendCodeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_tv_next:
                // Both fields are trimmed and passed on with no local check for empty values.
                checkVerifyCodePresenter.submitVerifyCode(forget_password_et_phone.getText().toString().trim(),
                        forget_password_et_validate_code.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onSendVerifySuccess() {
        // The countdown starts only after the presenter reports a successful send.
        forget_password_cdtb.startTimer();
    }

    @Override
    public void onVerifyCodeMatch() {
        // The phone is read again from the field when the match arrives and passed with true to
        // ModifyLoginPassActivity; finishing here keeps back from returning to this step.
        ModifyLoginPassActivity.start(context, true, forget_password_et_phone.getText().toString().trim());
        finish();
    }

    @Override
    public void phoneIsExist(boolean isExist) {
        // When the number does not exist nothing happens, so no code is sent and the timer does
        // not start; the code is requested through sendVerifyCodeForGuest with type 1.
        if (isExist) {
            sendVerifyPresenter.sendVerifyCodeForGuest(forget_password_et_phone.getText().toString().trim(), 1);
        }
    }
}
