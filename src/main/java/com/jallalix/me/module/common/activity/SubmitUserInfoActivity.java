/*
 * Form that submits an applicant's name, ID number and phone for a business type and advert passed
 * through start. initData prefills the fields from the session user and picks a header image by
 * business type. The next button sends the trimmed fields with the login id and advert id to
 * SubmitUserInfoPresenter; this activity is passed to it as the SubmitUserInfoListener, so
 * onSubmitUserInfoSuccess is where a successful submit lands. On success it builds share content
 * and opens the advert URL in WebActivity, then closes itself.
 */
package com.jallalix.me.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.SubmitUserInfoPresenter;
import app.cache.UserSession;
import app.callback.SubmitUserInfoListener;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.AdvertInfo;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.entity.UserInfo;

/**
 * Description :提交申请人资料
 */
public class SubmitUserInfoActivity extends BaseActivity implements View.OnClickListener, SubmitUserInfoListener {

    public ImageView save_application_iv_head;
    public EditText save_application_et_name;
    public EditText save_application_et_identity;
    public EditText save_application_et_phone;
    public TextView save_application_tv_tip;
    public TextView save_application_tv_next;
    /**
     * Set from the intent in initData; -1 when the extra is missing.
     */
    public int businessType;
    public AdvertInfo advertInfo;
    public SubmitUserInfoPresenter submitUserInfoPresenter;

    public static void start(Context context, int businessType, AdvertInfo advertInfo) {
        Intent intent = new Intent(context, SubmitUserInfoActivity.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("advertInfo", advertInfo);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_save_application);
    }

    @Override
    public void findViewsId() {

        save_application_iv_head = findViewById(R.id.save_application_iv_head);
        save_application_et_name = findViewById(R.id.save_application_et_name);
        save_application_et_identity = findViewById(R.id.save_application_et_identity);
        save_application_et_phone = findViewById(R.id.save_application_et_phone);
        save_application_tv_tip = findViewById(R.id.save_application_tv_tip);
        save_application_tv_next = findViewById(R.id.save_application_tv_next);

    }

    @Override
    public void initData() {
        businessType = getIntent().getIntExtra("businessType", -1);
        advertInfo = (AdvertInfo) getIntent().getSerializableExtra("advertInfo");
        navigationbar.setTitle("提交申请人资料");
        // The activity is passed in three roles, including the listener that receives
        // onSubmitUserInfoSuccess.
        submitUserInfoPresenter = new SubmitUserInfoPresenter(this, this, this);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        save_application_et_name.setText(userInfo.getUserName());
        save_application_et_phone.setText(userInfo.getPhone());
        // The stored card number is prefilled only when the card type is 0; otherwise the user
        // types it.
        if (userInfo.getCardType() == 0) {
            save_application_et_identity.setText(userInfo.getCardNo());
        }
        // Business type 2 hides the tip and shows the loan header; any other value, including the
        // -1 default, shows the card header.
        if (2 == businessType) {
            save_application_tv_tip.setVisibility(View.GONE);
            save_application_iv_head.setImageResource(R.mipmap.img_daikuan);
        } else {
            save_application_iv_head.setImageResource(R.mipmap.img_handle_card);
        }

    }

    @Override
    public void bindListener() {
        save_application_tv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_application_tv_next:
                // All three fields are trimmed before sending, and the advert id comes from the
                // AdvertInfo read in initData.
                submitUserInfoPresenter.submitUserInfo(App.getInstance().getLoginInfo().getId(),
                        businessType,
                        save_application_et_name.getText().toString().trim(),
                        save_application_et_identity.getText().toString().trim()
                        , save_application_et_phone.getText().toString().trim(), advertInfo.getId());
                break;
        }

    }


    @Override
    public void onSubmitUserInfoSuccess() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("办卡就用".concat(getString(R.string.app_name)));
        // Falls back to the app name when the session has no user info.
        shareInfo.setContent("我是" + (userInfo != null ? userInfo.getUserName() : getString(R.string.app_name)) + "邀请你办理最新大额信用卡，内部信用卡资格，3分钟出结果。");
        shareInfo.setImageResId(R.mipmap.share_pg);
        shareInfo.setLink(advertInfo.getUrl());
        // Opens the advert page with share and save both enabled; finishing here means back from
        // the web page does not return to this form.
        WebActivity.start(context, advertInfo.getUrl(), true, true, shareInfo);
        finish();

    }

}
