/*
 * Gate screen that asks for a fingerprint before entering the app, showing the phone text from
 * getPhoneReplace and the user's avatar. Verification starts right away from initData through a
 * lazily created FingerValidateDialog whose FingerPrintValidateFinishListener handles the result.
 * Tapping the login area starts verification again. Leaving by the close icon or the back key
 * opens LoginActivity and finishes IndexActivity instead of returning to the app.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.FingerValidateDialog;
import app.cache.UserSession;
import app.security.listener.FingerPrintValidateFinishListener;
import app.image.ImageLoader;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.widget.CircleImageView;

/**
 * 指纹验证 Activity
 */
public class FingerPrintValidateActivity extends BaseActivity implements View.OnClickListener {


    public CircleImageView finger_print_validate_civ_head;
    public ImageView finger_print_validate_iv_close;
    public View finger_print_validate_ll_loging;
    public TextView finger_print_validate_tv_phone;

    public FingerValidateDialog fingerPrintTipDialog;

    /**
     * Created once and reused, so retries from the login area keep the same dialog and listener
     * and only reset the message before verifying again.
     */
    private void showFingerPrintValidateDialog(String message) {
        if (fingerPrintTipDialog == null) {
            fingerPrintTipDialog = new FingerValidateDialog(this);
            fingerPrintTipDialog.setListener(new FingerPrintValidateFinishListener(this));
        }
        fingerPrintTipDialog.setMessage(message);
        fingerPrintTipDialog.startVerify();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FingerPrintValidateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_finger_print_validate);
    }

    @Override
    public void findViewsId() {
        finger_print_validate_civ_head = (CircleImageView) findViewById(R.id.finger_print_validate_civ_head);
        finger_print_validate_iv_close = (ImageView) findViewById(R.id.finger_print_validate_iv_close);
        finger_print_validate_ll_loging = findViewById(R.id.finger_print_validate_ll_loging);
        finger_print_validate_tv_phone = (TextView) findViewById(R.id.finger_print_validate_tv_phone);
    }

    @Override
    public void initData() {
        // The navigation bar is hidden; the close icon and the back key both go through
        // whenStartLoginActivity.
        navigationbar.setVisibility(View.GONE);
        showFingerPrintValidateDialog("通过验证指纹进入");
        finger_print_validate_tv_phone.setText(App.getInstance().getLoginInfo().getPhoneReplace());
        ImageLoader.getInstance().loadUrl(finger_print_validate_civ_head, UserSession.getInstance().getUserInfo().getHead());
    }

    @Override
    public void bindListener() {
        finger_print_validate_iv_close.setOnClickListener(this);
        finger_print_validate_ll_loging.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finger_print_validate_iv_close:
                whenStartLoginActivity();
                finish();
                break;
            case R.id.finger_print_validate_ll_loging:
                showFingerPrintValidateDialog("通过验证指纹进入");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        whenStartLoginActivity();
        // The login screen is launched before the default back handling finishes this activity.
        super.onBackPressed();
    }

    /**
     * Starts LoginActivity and finishes IndexActivity through AppManager, so leaving fingerprint
     * verification lands on login rather than the home screen underneath; this screen itself is
     * finished by each caller.
     */
    private void whenStartLoginActivity() {
        LoginActivity.start(context);
        //关闭首页
        AppManager.getAppManager().finishActivity(IndexActivity.class);
    }
}
