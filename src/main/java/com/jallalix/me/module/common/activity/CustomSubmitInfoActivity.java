/*
 * Collects an applicant's name, ID number and phone for an advertised business, prefilled from the
 * session user. Tapping next does not submit at once. It first loads the user's level, and
 * onGetUserLevelSuccess either submits the form with the advert's id or shows a prompt dialog.
 * After a successful submit, the screen builds share info, opens WebActivity on the advert's URL
 * and finishes.
 */
package com.jallalix.me.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ui.DismissDialogListener;
import app.account.SubmitUserInfoPresenter;
import app.cache.UserSession;
import app.callback.SubmitUserInfoListener;
import app.mine.presenter.UserLevelPresenter;
import app.user.callback.UserLevelCallback;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.model.entity.UserLevelInfo;

public class CustomSubmitInfoActivity extends BaseActivity implements View.OnClickListener, SubmitUserInfoListener, UserLevelCallback {

    public ImageView save_application_iv_head;
    public EditText save_application_et_name;
    public EditText save_application_et_identity;
    public EditText save_application_et_phone;
    public TextView save_application_tv_tip;
    public TextView save_application_tv_next;
    /**
     * This is -1 when the extra is missing. The value 2 selects the loan image and hides the tip;
     * any other value shows the card image.
     */
    public int businessType;
    public AdvertInfo advertInfo;
    public UserLevelPresenter userLevelPresenter;
    public SubmitUserInfoPresenter submitUserInfoPresenter;

    /**
     * The cancel button has a null listener, and the confirm button uses DismissDialogListener
     * built with this activity.
     */
    private void showDialog() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.wxts)
                .setMessageRes(R.string.openct)
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new DismissDialogListener(this)).create().show();
    }

    /**
     * advertInfo is read back with getSerializableExtra and cast, so AdvertInfo has to survive
     * that round trip.
     */
    public static void start(Context context, int businessType, AdvertInfo advertInfo) {
        Intent starter = new Intent(context, CustomSubmitInfoActivity.class);
        starter.putExtra("businessType", businessType);
        starter.putExtra("advertInfo", advertInfo);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {
        save_application_tv_next.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        save_application_iv_head = (ImageView) findViewById(R.id.save_application_iv_head);
        save_application_et_name = (EditText) findViewById(R.id.save_application_et_name);
        save_application_et_identity = (EditText) findViewById(R.id.save_application_et_identity);
        save_application_et_phone = (EditText) findViewById(R.id.save_application_et_phone);
        save_application_tv_tip = (TextView) findViewById(R.id.save_application_tv_tip);
        save_application_tv_next = (TextView) findViewById(R.id.save_application_tv_next);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_save_application);
    }

    @Override
    public void initData() {
        businessType = getIntent().getIntExtra("businessType", -1);
        advertInfo = (AdvertInfo) getIntent().getSerializableExtra("advertInfo");
        navigationbar.setTitle("提交申请人资料");
        submitUserInfoPresenter = new SubmitUserInfoPresenter(this, this, this);
        userLevelPresenter = new UserLevelPresenter(this, this, this);
        // Prefilling is skipped entirely when the session has no user.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            save_application_et_name.setText(userInfo.getUserName());
            save_application_et_phone.setText(userInfo.getPhone());
            // The ID number is prefilled only for card type 0, and for other card types the field
            // is left blank.
            if (userInfo.getCardType() == 0) {
                save_application_et_identity.setText(userInfo.getCardNo());
            }
        }
        if (2 == businessType) {
            save_application_tv_tip.setVisibility(View.GONE);
            save_application_iv_head.setImageResource(R.mipmap.img_daikuan);
        } else {
            save_application_iv_head.setImageResource(R.mipmap.img_handle_card);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_application_tv_next:
                // This only requests the level; the actual submit waits for onGetUserLevelSuccess.
                userLevelPresenter.loadUserLevel(App.getInstance().getLoginInfo().getId());
                break;
        }
    }

    @Override
    public void onGetUserLevelSuccess(UserLevelInfo userLevelInfo) {
        // A null level does nothing: there is no submit and no dialog.
        if (userLevelInfo != null) {
            // Type 4 or higher submits; for example, 4 and 5 submit, while 3 shows the dialog.
            if (userLevelInfo.getType() >= 4) {
                // The fields are trimmed but not checked here. advertInfo must be non-null, or
                // reading its id throws.
                submitUserInfoPresenter.submitUserInfo(App.getInstance().getLoginInfo().getId(), businessType,
                        save_application_et_name.getText().toString().trim(),
                        save_application_et_identity.getText().toString().trim(),
                        save_application_et_phone.getText().toString().trim(),
                        advertInfo.getId());
            } else {
                showDialog();
            }
        }
    }

    @Override
    public void onSubmitUserInfoSuccess() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("办卡就用".concat(getString(R.string.app_name)));
        // The user's name goes into the invitation text when a session user exists; otherwise the
        // app name is used.
        shareInfo.setContent("我是" + (userInfo != null ? userInfo.getUserName() : getString(R.string.app_name)) + "邀请你办理最新" +
                "大额信用卡，内部信用卡资格，3分钟出结果。");
        shareInfo.setImageResId(R.mipmap.share_pg);
        // The same advert URL serves as both the shared link and the page that is opened.
        shareInfo.setLink(advertInfo.getUrl());
        WebActivity.start(context, advertInfo.getUrl(), false, false, shareInfo);
        // Finishing here means Back from the web page does not return to the filled form.
        finish();
    }

}
