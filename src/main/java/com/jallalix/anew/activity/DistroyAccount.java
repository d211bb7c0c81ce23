/*
 * Account cancellation screen: initData has UserSession fetch the user info with a phone callback.
 * The confirm button checks the typed password and shows a confirmation dialog. getData sends the
 * user id and password with request type 6 to ApiClient, reading the password from a field that
 * onClick fills.
 */
package com.jallalix.anew.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.PromptDialog;
import app.cache.UserSession;
import app.listener.DestroyAccountCallback;
import app.listener.DestroyAccountConfirmListener;
import app.listener.UserInfoPhoneCallback;
import app.net.ApiClient;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号
 */
public class DistroyAccount extends BaseActivityNew {

    @BindView(R.id.phone_num)
    public TextView phoneNum;
    @BindView(R.id.modify_login_pass_et_new_pass)
    public EditText modifyLoginPassEtNewPass;
    @BindView(R.id.modify_login_pass_tv_confirm)
    public TextView modifyLoginPassTvConfirm;
    public String password;

    @Override
    public void bindListener() {
        modifyLoginPassTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_distroy_account);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        UserSession.getInstance().fetchUserInfo(this, new UserInfoPhoneCallback(this));
    }

    @Override
    public void onClick(View v) {
        password = modifyLoginPassEtNewPass.getText().toString();
        // An empty field shows a toast and returns before any dialog is built.
        if (TextUtils.isEmpty(password)){
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        // Built on each tap. The cancel button has a null listener and the confirm button a
        // DestroyAccountConfirmListener holding this activity.
        PromptDialog promptDialog = new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("该操作不可恢复，您确定要注销账号吗？")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new DestroyAccountConfirmListener(this))
                .create();
        promptDialog.show();


    }

    public final void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        // password is whatever the last onClick stored; before any tap it is null.
        map.put("password", password);
        ApiClient.getInstance().requestByType(map, 6, new DestroyAccountCallback(this));
    }



}
