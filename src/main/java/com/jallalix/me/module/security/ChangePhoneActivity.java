/*
 * Screen for replacing the signed-in user's phone number, given the login password and an SMS
 * code. Tapping the countdown button hands control to ChangePhoneSendCodeListener, and when the
 * presenter reports a successful send, onSendVerifySuccess starts the timer. Tapping confirm sends
 * the user id and the three trimmed inputs to ModifyPhonePresenter. Its success callback writes
 * the new number into both the App login info and the UserSession user info, then closes the
 * screen.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.UserSession;
import app.callback.SendVerifyListener;
import app.account.SendVerifyPresenter;
import app.security.listener.ChangePhoneSendCodeListener;
import app.security.presenter.ModifyPhonePresenter;
import app.user.password.view.ModifyPhoneView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.widget.CountDownTimerButton;

/**
 * 登录及安全
 *
 * 修改手机号 Activity
 *
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, ModifyPhoneView, SendVerifyListener{

    public EditText change_phone_et_phone;
    public EditText change_phone_et_login_pass;
    public EditText change_phone_et_validate_code;
    public CountDownTimerButton change_phone_cdtb;
    public TextView change_phone_tv_confirm;

    public ModifyPhonePresenter modifyPhonePresenter;
    public SendVerifyPresenter sendVerifyPresenter;

    /**
     * Launches with no extras; the screen needs nothing from the caller because the user id is
     * read from App at confirm time.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    public void findViewsId() {
        change_phone_et_phone = (EditText) findViewById(R.id.change_phone_et_phone);
        change_phone_et_login_pass = (EditText) findViewById(R.id.change_phone_et_login_pass);
        change_phone_et_validate_code = (EditText) findViewById(R.id.change_phone_et_validate_code);
        change_phone_cdtb = (CountDownTimerButton) findViewById(R.id.change_phone_cdtb);
        change_phone_tv_confirm = (TextView) findViewById(R.id.change_phone_tv_confirm);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.change_phone_title));
        modifyPhonePresenter = new ModifyPhonePresenter(this, this, this);
        sendVerifyPresenter = new SendVerifyPresenter(this, this, this);
    }

    @Override
    public void bindListener() {
        change_phone_tv_confirm.setOnClickListener(this);
        change_phone_cdtb.setOnClickCallback(new ChangePhoneSendCodeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_phone_tv_confirm:
                // All three inputs are trimmed but not checked here, so empty fields reach the
                // presenter as empty strings.
                modifyPhonePresenter.modifyPhone(App.getInstance().getLoginInfo().getId(),
                        change_phone_et_phone.getText().toString().trim(),
                        change_phone_et_login_pass.getText().toString().trim(),
                        change_phone_et_validate_code.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onSendVerifySuccess() {
        // The countdown starts only after the presenter reports that the send succeeded, not when
        // the button is tapped.
        change_phone_cdtb.startTimer();
    }

    @Override
    public void onModifyPhoneSuccess() {
        showMessage("更换手机号成功");
        // The new number is read again from the input field and stored in two places, the App
        // login info and the UserSession user info, so both sources show it; setLoginInfo is given
        // the same object that getLoginInfo returned.
        App.getInstance().getLoginInfo().setPhone(change_phone_et_phone.getText().toString().trim());
        App.getInstance().setLoginInfo(App.getInstance().getLoginInfo());
        UserSession.getInstance().getUserInfo().setPhone(change_phone_et_phone.getText().toString().trim());
        finish();
    }

}
