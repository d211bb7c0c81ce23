/*
 * First step of recovering the payment password: the user confirms identity by entering an ID
 * number, checked against the phone and name already held in UserSession, which are shown
 * read-only. On next, ValidateIdentityPresenter first checks the three values with isIdentityValid
 * and only then calls validateIdentity. Its success callback opens SetPayPassActivity and closes
 * this screen.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.UserSession;
import app.security.presenter.ValidateIdentityPresenter;
import app.user.password.view.IdentityView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.IdentityInfo;

/**
 * 登录及安全
 *
 * 找回支付密码 Activity
 *
 */
public class FindPayPassActivity extends BaseActivity implements View.OnClickListener, IdentityView {

    public TextView find_pay_pass_tv_phone;
    public TextView find_pay_pass_tv_name;
    public EditText find_pay_pass_et_cerId;
    public TextView find_pay_pass_tv_next;

    public ValidateIdentityPresenter vailidateIdentityPresenter;

    public static void start(Context context){
        Intent intent = new Intent(context, FindPayPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_find_pay_pass);
    }

    @Override
    public void findViewsId() {
        find_pay_pass_tv_phone = (TextView) findViewById(R.id.find_pay_pass_tv_phone);
        find_pay_pass_tv_name = (TextView) findViewById(R.id.find_pay_pass_tv_name);
        find_pay_pass_et_cerId = (EditText) findViewById(R.id.find_pay_pass_et_cerId);
        find_pay_pass_tv_next = (TextView) findViewById(R.id.find_pay_pass_tv_next);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.pay_pass_modify_label));
        vailidateIdentityPresenter = new ValidateIdentityPresenter(this, this, this);
        // Phone and name come from the session and cannot be edited here, so the ID number is the
        // only user input.
        find_pay_pass_tv_phone.setText(UserSession.getInstance().getUserInfo().getPhone());
        find_pay_pass_tv_name.setText(UserSession.getInstance().getUserInfo().getUserName());
    }

    @Override
    public void bindListener() {
        find_pay_pass_tv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_pay_pass_tv_next:
                // If isIdentityValid returns false nothing further happens; the same three trimmed
                // values go to both calls, so the check and the request see identical input.
                if (vailidateIdentityPresenter.isIdentityValid(UserSession.getInstance().getUserInfo().getPhone(),
                        UserSession.getInstance().getUserInfo().getUserName(), find_pay_pass_et_cerId.getText().toString().trim())) {
                    vailidateIdentityPresenter.validateIdentity(UserSession.getInstance().getUserInfo().getPhone(),
                            UserSession.getInstance().getUserInfo().getUserName(), find_pay_pass_et_cerId.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onValidateIdentitySuccess(IdentityInfo identityInfo) {
        // The returned identityInfo is not used; SetPayPassActivity is started with 2 and a null
        // third argument, and this screen is finished so back does not return to the identity
        // step.
        SetPayPassActivity.start(context, 2, null);
        finish();
    }

}
