/*
 * Settings screen with two switches that turn fingerprint login and fingerprint payment on or off,
 * each kept as a boolean preference. A tap goes to clickSwitchButton, which requires a registered
 * fingerprint, records which switch was tapped in validateType, and opens a shared
 * FingerValidateDialog whose FingerPrintManageToggleListener receives the outcome. Whenever a
 * switch's checked state changes, onCheckedChanged writes it to the matching preference key.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.FingerValidateDialog;
import app.security.listener.FingerPrintManageToggleListener;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MySwitchButton;
import com.suke.widget.SwitchButton;

/**
 * 登录及安全
 *
 * 指纹管理 Activity
 *
 */
public class FingerPrintManageActivity extends BaseActivity implements MySwitchButton.OnSwitchClickListener, SwitchButton.OnCheckedChangeListener {

    public MySwitchButton finger_print_manage_sb_login;
    public MySwitchButton finger_print_manage_sb_pay;

    public FingerprintIdentify fingerprintIdentify;

    public FingerValidateDialog fingerPrintTipDialog;
    /**
     * Records which switch started the current verification: 1 for the login switch, 2 for the
     * payment switch, set just before the dialog opens.
     */
    public int validateType;

    /**
     * The dialog and its listener are created on first use and then reused; later calls only
     * replace the message and start a new verification.
     */
    private void showFingerPrintValidateDialog(String message) {
        if (fingerPrintTipDialog == null) {
            fingerPrintTipDialog = new FingerValidateDialog(this);
            fingerPrintTipDialog.setListener(new FingerPrintManageToggleListener(this));
        }
        fingerPrintTipDialog.setMessage(message);
        fingerPrintTipDialog.startVerify();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, FingerPrintManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_finger_print_manage);
    }

    @Override
    public void findViewsId() {
        finger_print_manage_sb_login = (MySwitchButton) findViewById(R.id.finger_print_manage_sb_login);
        finger_print_manage_sb_pay = (MySwitchButton) findViewById(R.id.finger_print_manage_sb_pay);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.finger_print_title));
        fingerprintIdentify = new FingerprintIdentify(this);
        // Both switches start from the stored preferences and default to off when nothing has been
        // saved.
        finger_print_manage_sb_login.setChecked(SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintLoginKey(), false));
        finger_print_manage_sb_pay.setChecked(SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintPayKey(), false));
    }

    @Override
    public void bindListener() {
        finger_print_manage_sb_login.setOnClickSwitchButtonListener(this);
        finger_print_manage_sb_pay.setOnClickSwitchButtonListener(this);

        // Each switch gets two listeners: the click listener routes taps to clickSwitchButton,
        // while the checked-change listener stores the state.
        finger_print_manage_sb_login.setOnCheckedChangeListener(this);
        finger_print_manage_sb_pay.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.finger_print_manage_sb_login:
                // The stored value is read from the switch itself; the isChecked argument is not
                // used.
                SPUtil.put(false, AppConfig.spIsOnFingerPrintLoginKey(), finger_print_manage_sb_login.isChecked());
                break;
            case R.id.finger_print_manage_sb_pay:
                SPUtil.put(false, AppConfig.spIsOnFingerPrintPayKey(), finger_print_manage_sb_pay.isChecked());
                break;
        }
    }

    @Override
    public void clickSwitchButton(View v) {
        // When isRegisteredFingerprint() returns false, only a toast is shown: no dialog opens and validateType keeps
        // its previous value.
        if (!fingerprintIdentify.isRegisteredFingerprint()) {
            ToastUtils.showShortToast("该设备未录入指纹");
            return;
        }
        switch (v.getId()) {
            case R.id.finger_print_manage_sb_login:
                validateType = 1;
                // The message depends on the current state: a checked switch means this
                // verification is for turning the feature off, an unchecked one for turning it on.
                showFingerPrintValidateDialog(finger_print_manage_sb_login.isChecked() ? "即将关闭指纹登录" : "即将开启指纹登录");
                break;
            case R.id.finger_print_manage_sb_pay:
                validateType = 2;
                showFingerPrintValidateDialog(finger_print_manage_sb_pay.isChecked() ? "即将关闭指纹支付" : "即将开启指纹支付");
                break;
        }
    }


}
