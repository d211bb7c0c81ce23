/*
 * Application object holding app-wide state: a static instance, the current login, UI flags and a
 * payment callback. onCreate stores the instance and starts the speech, push, share and map SDKs.
 * The login is cached in a static field and loaded lazily from preferences as JSON. getLoginInfo
 * opens the login screen when there is none, while peekLoginInfo never does. setLoginInfo keeps
 * the cache, the stored JSON and the push alias in step.
 */
package com.jallalix.me.application;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import app.cache.UserSession;
import app.listener.PayWindow;
import app.net.json.JsonUtil;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.SPUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class App extends MultiDexApplication {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    public static App instance;
    public  boolean permissionGranted = false;
    public boolean loginDialogShowing = false;
    public boolean notifyEnabled = false;
    /**登录信息*/
    public static LoginInfo loginInfo;
    public int pageIndex;
    public String deviceToken;
    public String channel;
    public int launchCount;
    /**支付回调*/
    public PayWindow.PayCallback callback;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the SDK setup, so getInstance already returns this application while the
        // SDKs start.
        instance = this;
        initThirdPartySdks();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * 初始化第三方控件
     */
    private void initThirdPartySdks() {
        //讯飞语音
        SpeechUtility.createUtility(getApplicationContext(), "appid" + "=" + AppConfig.iflytekAppId());
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);     		// 初始化 JPush
        //U盟
        UMShareAPI.get(this);
        PlatformConfig.setWeixin(AppConfig.wxShareId(), AppConfig.wxShareSecret());
        PlatformConfig.setQQZone(AppConfig.qqShareId(), AppConfig.qqShareKey());
        //百度地图
        SDKInitializer.initialize(getApplicationContext());
    }

    public void setLoginDialogShowing(boolean loginDialogShowing) {
        this.loginDialogShowing = loginDialogShowing;
    }

    public boolean isLoginDialogShowing() {
        return loginDialogShowing;
    }

    /**
     * The shop grid reads the flag that the shop screens set through setLoginDialogShowing (true
     * once the page has scrolled past its header) under this name.
     */
    public boolean isStartExtension() {
        return loginDialogShowing;
    }

    /**
     * Token of the stored login, or null when nobody is logged in. Like peekLoginInfo, it never
     * opens the login screen.
     */
    public String getToken() {
        LoginInfo info = peekLoginInfo();
        return info == null ? null : info.getToken();
    }

    /**
     * The user's details as UserSession holds them (loaded from preferences when needed), or null.
     */
    public UserInfo getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    public LoginInfo getLoginInfo() {
        // Preferences are read only while the cache is empty. No stored entry gives null;
        // otherwise the parsed object stays cached in the static field for later calls.
        if(loginInfo == null){
            String loginString = SPUtil.getString(false, AppConfig.spUserLoginInfoKey(), "");
            loginInfo = "".equals(loginString)?null:JsonUtil.parseBean(loginString, LoginInfo.class);
        }
        // Still null means nobody is logged in: the login screen starts and null is returned
        // anyway, so callers must handle null.
        if(loginInfo == null){
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK is required because the activity is started from the Application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return loginInfo;
    }

    /**
     * Same lazy load as getLoginInfo, but without opening the login screen.
     */
    public LoginInfo peekLoginInfo() {
        if(loginInfo == null){
            String loginString = SPUtil.getString(false, AppConfig.spUserLoginInfoKey(), "");
            loginInfo = "".equals(loginString)?null:JsonUtil.parseBean(loginString, LoginInfo.class);
        }
        return loginInfo;
    }

    public PayWindow.PayCallback getCallback() {
        return callback;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setCallback(PayWindow.PayCallback callback) {
        this.callback = callback;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        // The static cache is written first, so getLoginInfo in the else branch returns this
        // argument without touching preferences.
        App.loginInfo = loginInfo;
        if(loginInfo == null ){
            Log.i("结果","控控");
            // Logging out deletes the push alias, using the same 1000 sequence as when it was set,
            // and the stored JSON before showing login.
            JPushInterface.deleteAlias(getApplicationContext(), 1000);
            SPUtil.remove(false, AppConfig.spUserLoginInfoKey());
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            Log.i("结果","不控控");
            // The push alias is the user id as a string. Saving the JSON lets peekLoginInfo
            // restore the login after a restart.
            JPushInterface.setAlias(getApplicationContext(), 1000, String.valueOf(getLoginInfo().getId()));
            SPUtil.put(false, AppConfig.spUserLoginInfoKey(), JsonUtil.toJsonString(loginInfo));
        }
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

}
