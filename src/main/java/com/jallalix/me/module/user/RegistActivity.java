/*
 * Registers a new account from a phone number, password, verification code and a required
 * invitation code. Clicks on the countdown button go to RegisterCountDownListener. phoneIsExist
 * asks for a code only when the number is not yet registered, and a successful send starts the
 * button's timer. The register button checks the agreement box and the invitation code here, then
 * passes all four trimmed values to RegisterPresenter; success shows a toast and closes the page.
 */
package com.jallalix.me.module.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.account.SendVerifyPresenter;
import app.callback.SendVerifyListener;
import app.mine.presenter.RegisterPresenter;
import app.security.presenter.CheckPhoneExistPresenter;
import app.user.password.view.PhoneExistView;
import app.user.callback.RegistCallback;
import app.user.ui.RegisterCountDownListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.CountDownTimerButton;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener, RegistCallback, SendVerifyListener, PhoneExistView {





    public static void start(Context context) {
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    //登录手机号
    public EditText register_et_phone;
    //登录密码
    public EditText register_et_password;
    //登录验证码
    public EditText register_et_validate_code;
    //手机号验证  验证
    public CountDownTimerButton register_cdtb;
    //推荐码
    public EditText register_et_invitation_code;
    //用户协议check box boolean true/false
    public CheckBox register_cb_accept;
    //点击返回登录
    public TextView register_tv_click_login;
    //查看用户协议
    public TextView register_tv_agreement;
    //去注册
    public TextView register_tv_register;

    /**
     * All three presenters take this activity for their callbacks and are created in initData, so
     * every click and callback here assumes initData has already run.
     */
    public RegisterPresenter registPresenter;
    public CheckPhoneExistPresenter checkPhoneExistPresenter;

    //验证码
    public SendVerifyPresenter sendVerifyPresenter;


    @Override
    public void bindListener() {
        register_tv_click_login.setOnClickListener(this);
        register_tv_agreement.setOnClickListener(this);
        register_tv_register.setOnClickListener(this);
        // The countdown button reports clicks through its own callback, not setOnClickListener, so
        // onClick never sees it.
        register_cdtb.setOnClickCallback(new RegisterCountDownListener(this));

    }

    @Override
    public void findViewsId() {
        register_et_phone = (EditText) findViewById(R.id.register_et_phone);
        register_et_password = (EditText) findViewById(R.id.register_et_password);
        register_et_validate_code = (EditText) findViewById(R.id.register_et_validate_code);
        register_cdtb = (CountDownTimerButton) findViewById(R.id.register_cdtb);
        //邀请码 是必输入项
        register_et_invitation_code = (EditText) findViewById(R.id.register_et_invitation_code);
        register_cb_accept = (CheckBox) findViewById(R.id.register_cb_accept);
        register_tv_click_login = (TextView) findViewById(R.id.register_tv_click_login);
        register_tv_agreement = (TextView) findViewById(R.id.register_tv_agreement);
        register_tv_register = (TextView) findViewById(R.id.register_tv_register);

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.register_title));
        registPresenter = new RegisterPresenter(this, this, this);
        sendVerifyPresenter = new SendVerifyPresenter(this, this, this);
        checkPhoneExistPresenter = new CheckPhoneExistPresenter(this, this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv_click_login:
                finish();
                break;
            // The agreement page is opened at the API base URL joined with the fixed path.
            case R.id.register_tv_agreement:
                // 查看用户协议
                WebActivity.start(
                        context,
                        ApiUrl.baseUrl().concat("share/agreementMydj.htm"),
                        false, false, null);
                break;
            case R.id.register_tv_register:
                // Checks run in this order and stop at the first failure: an unchecked agreement
                // box, then an invitation code that is empty after trimming. Phone, password and
                // verification code are not checked here; RegisterPresenter receives them trimmed.
                if (!register_cb_accept.isChecked()) {
                    showMessage("请阅读用户协议");
                    return;
                }
                if (register_et_invitation_code.getText().toString().trim().length() == 0) {
                    showMessage(context.getResources().getString(R.string.register_please_code_hint));
                    return;
                }
                registPresenter.register(
                        register_et_phone.getText().toString().trim(),
                        register_et_password.getText().toString().trim(),
                        register_et_invitation_code.getText().toString().trim(),
                        register_et_validate_code.getText().toString().trim()
                );
                break;
        }
    }

    // 注册成功 关闭页面
    @Override
    public void onRegistSuccess() {
        ToastUtils.showShortToast("注册成功");
        finish();
    }

    //验证码发送成功验证码
    @Override
    public void onSendVerifySuccess() {
        // The timer starts only after a send succeeds, not on the button click itself.
        register_cdtb.startTimer();
    }

    //验证手机号是否存在
    @Override
    public void phoneIsExist(boolean isExist) {
        if (!isExist) {
            // An already registered number gets no code and no message from this method; the
            // trimmed phone is sent with 0 as the second argument.
            sendVerifyPresenter.sendVerifyCodeForRetry(register_et_phone.getText().toString().trim(), 0);
        }
    }
}
