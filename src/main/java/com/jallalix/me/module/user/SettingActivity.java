/*
 * Settings screen. It opens the security center, feedback and center switching, runs an update
 * check, toggles the push and arrival-voice switches, and confirms logout and account cancellation
 * through PromptDialog. Most views are found in findViewsId, but cancellation is injected by
 * ButterKnife through SettingActivity_ViewBinding, so bind must run before bindListener uses it.
 * Tapping cancellation first queries the user's status with getStatus, whose reply
 * SettingRequestCallback handles. show and showWindow are public dialogs: the first shows a plain
 * message, the second asks to confirm cancellation.
 */
package com.jallalix.me.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.AppVersionPresenter;
import app.callback.AppVersionListener;
import app.net.ApiClient;
import app.dialog.PromptDialog;
import app.user.ui.ArriveVoiceSwitchListener;
import app.user.ui.DestroyAccountDialogListener;
import app.user.ui.DismissDialogListener;
import app.user.ui.LogoutDialogListener;
import app.user.ui.SettingRequestCallback;
import app.user.ui.SwitchPushListener;

import app.update.UpdateDialogManager;

import cn.jpush.android.api.JPushInterface;

import com.jallalix.anew.activity.MasterSelectActivity;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.AppVersionInfo;
import com.jallalix.me.module.security.SecurityCenterActivity;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.SPUtil;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置模块主页面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener, AppVersionListener {

    /**
     * Filled by ButterKnife, not by findViewsId; it stays null until bind runs.
     */
    @BindView(R.id.cancellation)
    public LinearLayout cancellation;


    /**
     * 跳转到安全中心Activity
     */
    public View tv_setting_security_center;

    /**
     * 消息推送开关
     */
    public SwitchButton sb_setting_message_tip;

    /**
     * 到账语音开关
     */
    public SwitchButton sb_setting_voice_tip;

    /**
     * 版本更新
     */
    public View setting_ll_app_update;

    /**
     * 当前版本名称
     */
    public TextView setting_tv_version_name;

    /**
     * 退出登录
     */
    public TextView setting_tv_exit_login;

    /**
     * 切换中心
     */
    public TextView tv_setting_swith_center;
    /**
     * 意见界面跳转
     */
    public View tv_setting_feed_back;

    /**
     * Created in initData. A tap on the update row calls it, and its result arrives in
     * resultCheckAppVersion.
     */
    public AppVersionPresenter checkAppVersionPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context,
                SettingActivity.class));
    }

    /**
     * 注销前查询用户状态
     */
    private void getStatus() {
        // Assumes a logged-in user, since getLoginInfo() is read directly. Request type 5 and the
        // user id go to ApiClient, and SettingRequestCallback handles the reply.
        Map<String, String> values = new HashMap<String, String>();
        values.put("userId", "" + App.getInstance().getLoginInfo().getId());
        ApiClient.getInstance().requestByType(values, 5, new SettingRequestCallback(this));
    }

    @Override
    public void bindListener() {
        // cancellation comes from ButterKnife, so this needs bind to have run. Each switch reports
        // its changes to its own listener rather than to onClick.
        tv_setting_security_center.setOnClickListener(this);
        setting_tv_exit_login.setOnClickListener(this);
        tv_setting_feed_back.setOnClickListener(this);
        setting_ll_app_update.setOnClickListener(this);
        cancellation.setOnClickListener(this);
        tv_setting_swith_center.setOnClickListener(this);

        // 开启与关闭推送
        sb_setting_message_tip.setOnCheckedChangeListener(new SwitchPushListener(this));
        //开启语音播报 与 关闭语音播报
        sb_setting_voice_tip.setOnCheckedChangeListener(new ArriveVoiceSwitchListener(this));
    }

    @Override
    public void findViewsId() {
        //安全中心
        tv_setting_security_center = findViewById(R.id.tv_setting_security_center);
        //消息推送开关
        sb_setting_message_tip = (SwitchButton) findViewById(R.id.sb_setting_message_tip);
        //到账语音开关
        sb_setting_voice_tip = (SwitchButton) findViewById(R.id.sb_setting_voice_tip);
        //当前版本名称
        setting_tv_version_name = (TextView) findViewById(R.id.setting_tv_version_name);
        //退出登录
        setting_tv_exit_login = (TextView) findViewById(R.id.setting_tv_exit_login);
        //切换中心
        tv_setting_swith_center = (TextView) findViewById(R.id.tv_setting_swith_center);
        //意见界面跳转
        tv_setting_feed_back = findViewById(R.id.tv_setting_feed_back);
        //版本更新
        setting_ll_app_update = findViewById(R.id.setting_ll_app_update);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_setting);
        // bind comes after setContentView because the binding searches the decor view, and
        // findRequiredViewAsType throws when the cancellation view is not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.setting_title));
        // 获取app 最新版本
        checkAppVersionPresenter = new AppVersionPresenter(this, this, this);
        // 设置版本名称
        setting_tv_version_name.setText(DeviceUtil.getVersionName(context));
        // 默认 语音开启
        sb_setting_voice_tip.setChecked(SPUtil.getBoolean(false, AppConfig.spArriveMoneyVoiceSwitchKey(), true));
        // 根据推送是否停止设置开关
        sb_setting_message_tip.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancellation:
                getStatus();
                break;
            case R.id.tv_setting_swith_center:
                startActivity(new Intent(this, MasterSelectActivity.class));
                break;
            case R.id.tv_setting_security_center:
                // 安全中心
                SecurityCenterActivity.start(context);
                break;
            case R.id.tv_setting_feed_back:
                // 意见反馈
                FeedBackActivity.start(context);
                break;
            case R.id.setting_ll_app_update:
                // 获取App 最新版本信息
                checkAppVersionPresenter.checkAppVersion();
                break;
            case R.id.setting_tv_exit_login:
                showLogoutDialog();
                break;

        }
    }

    private void showLogoutDialog() {
        // The cancel button has a null listener; the confirm button hands logout to
        // LogoutDialogListener.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("确定要退出登录吗?")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new LogoutDialogListener(this))
                .create()
                .show();
    }

    public final void show(String message) {
        // Single-button dialog for any message; its confirm button goes to DismissDialogListener.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(message)
                .setCenterButton("确定", new DismissDialogListener(this))
                .create()
                .show();
    }

    public final void showWindow() {
        // The confirm button hands account cancellation to DestroyAccountDialogListener; the
        // cancel button has a null listener.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("注销账户操作会在验证账号密码后立即生效，一个手机号只能注销一次，您确定吗？")
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("确定", new DestroyAccountDialogListener(this))
                .create()
                .show();

    }


    @Override
    public void resultCheckAppVersion(AppVersionInfo mvo) {
        //对比版本更新信息
        UpdateDialogManager.getInstance()
                .showUpdate(context, mvo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Binds cancellation again after super.onCreate returns, on top of the bind in
        // initContentView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
