/*
 * Shows either a three-page image guide or a phone and password login form, choosing in initData
 * from a stored first-launch flag or a "first" intent extra. Skipping the guide clears that flag
 * and fades the guide out over one second, handing the end of the fade to LoginAnimationListener.
 * A login tap clears stored preferences and asks LoginPresenter to log in; on success the account
 * is saved with a timestamp and the user's info is fetched. findViewsId must run before
 * bindListener and initData, since both dereference the view fields it assigns.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.AccountListListener;
import app.listener.GuidePageListener;
import app.listener.LoginAnimationListener;
import app.listener.LoginSuccessCallback;
import app.listener.PhoneTextWatcher;
import app.listener.SplashCountdownHandler;
import app.adapter2.LoginAccountAdapter;
import app.cache.LoginAccountRepository;
import app.cache.UserSession;
import app.mine.presenter.LoginPresenter;
import app.user.callback.LoginCallback;

import com.jallalix.me.R;
import com.jallalix.me.adapter.CommonFragmentAdapter;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.LoginAccountInfo;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.launcher.fragment.GuideFragment;
import com.jallalix.me.module.security.ForgetPassActivity;
import com.jallalix.me.module.user.RegistActivity;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.widget.GuideViewPager;

import java.util.ArrayList;
import java.util.List;

public class AdvActivity extends BaseActivity implements View.OnClickListener,LoginCallback {

    //导航页面Fragment
    public CommonFragmentAdapter commonFragmentAdapter;
    // 首次登录判断
    public String first;
    public String islogin;
    // Guide
    public View rl_guide_content;
    public TextView tv_guide_skip;
    public GuideViewPager guide_pager;

    // Login
    public View ll_login_content;
    public View line_login;
    public View login_iv_more_account;
    public EditText login_et_phone;
    public EditText login_et_password;
    public TextView login_tv_forget_pass;
    public TextView login_tv_register;
    public TextView login_tv_login;
    public ListView login_account_lv;

    /**
     * 动画是否已开始的状态标记，已开始时不再重复播放
     */
    public boolean isAnimationStart = false;

    /**
     * Messages posted to this Handler are processed by SplashCountdownHandler, which holds this
     * activity; they run on the main thread, where the activity is constructed.
     */
    public Handler mHander = new Handler(new SplashCountdownHandler(this));

    // 登录需要用到的实始化的参数
    public LoginAccountRepository loginAccountService;
    public LoginPresenter loginPresenter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void findViewsId() {
        rl_guide_content = findViewById(R.id.rl_guide_content);
        tv_guide_skip = (TextView)findViewById(R.id.tv_guide_skip);
        guide_pager = (GuideViewPager)findViewById(R.id.guide_pager);

        ll_login_content = findViewById(R.id.ll_login_content);
        line_login = findViewById(R.id.line_login);
        login_iv_more_account = findViewById(R.id.login_iv_more_account);
        login_account_lv = (ListView) findViewById(R.id.login_account_lv);
        login_et_phone = (EditText)findViewById(R.id.login_et_phone);
        login_et_password = (EditText)findViewById(R.id.login_et_password);
        login_tv_forget_pass = (TextView)findViewById(R.id.login_tv_forget_pass);
        login_tv_register = (TextView)findViewById(R.id.login_tv_register);
        login_tv_login = (TextView)findViewById(R.id.login_tv_login);
    }

    @Override
    public void bindListener() {
        tv_guide_skip.setOnClickListener(this);
        guide_pager.setOnLastPageListener(new GuidePageListener(this));

        login_iv_more_account.setOnClickListener(this);
        login_tv_forget_pass.setOnClickListener(this);
        login_tv_register.setOnClickListener(this);
        login_tv_login.setOnClickListener(this);
        ll_login_content.setOnClickListener(this);
        login_et_phone.addTextChangedListener(new PhoneTextWatcher(this));

    }

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        // The activity fills all three arguments; because it implements LoginCallback, the
        // presenter can report back through onLoginSuccess below.
        loginPresenter = new LoginPresenter(this,this,this);
        loginAccountService = new LoginAccountRepository();
        // Must follow the repository's creation on the line above, because
        // showToggleAccountListButton calls count() on it and would throw if it were still null.
        this.showToggleAccountListButton();
        first = getIntent().getStringExtra("first");
        islogin = getIntent().getStringExtra("islogin");
        // The stored flag defaults to true, so a fresh install with nothing saved sees the guide.
        // A non-null "first" extra, even an empty one, also forces the guide. Example: flag saved
        // as false and no extra means the login form is shown instead.
        if(SPUtil.getBoolean(true, AppConfig.spIsFirstLauncherKey(), true) || first != null){
            rl_guide_content.setVisibility(View.VISIBLE);
            ll_login_content.setVisibility(View.GONE);
            List<Fragment> fragmentLists = new ArrayList<>();

            GuideFragment guideFragment1 = new GuideFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("IMAGE_RES_ID_KEY", R.mipmap.img_launcher_1);
            guideFragment1.setArguments(bundle1);
            GuideFragment guideFragment2 = new GuideFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("IMAGE_RES_ID_KEY", R.mipmap.img_launcher_2);
            guideFragment2.setArguments(bundle2);
            GuideFragment guideFragment3 = new GuideFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("IMAGE_RES_ID_KEY", R.mipmap.img_launcher_3);
            guideFragment3.setArguments(bundle3);

            fragmentLists.add(guideFragment1);
            fragmentLists.add(guideFragment2);
            fragmentLists.add(guideFragment3);

            commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentLists);

            guide_pager.setAdapter(commonFragmentAdapter);
            // A limit equal to the page count (3) keeps every guide fragment alive while the user
            // swipes.
            guide_pager.setOffscreenPageLimit(fragmentLists.size());
        }else{
            rl_guide_content.setVisibility(View.GONE);
            ll_login_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the activity with no extras, so initData sees first as null and the stored flag alone
     * decides between guide and login.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AdvActivity.class));
    }

    /**
     * 动画启动
     */
    public final void startHideGuideContentUIAnimation() {

        // Returns early while isAnimationStart is true, so a second skip does not restart the
        // fade.
        if (isAnimationStart) return;
        // The flag is cleared before the fade begins, so the next launch goes straight to login
        // even if this screen is closed mid-animation.
        SPUtil.put(true, AppConfig.spIsFirstLauncherKey(), false);

        // Alpha runs from fully opaque to fully transparent over 1000 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setAnimationListener(new LoginAnimationListener(this));
        rl_guide_content.startAnimation(alphaAnimation);

    }

    /**
     * 登录页面 显示隐藏帐号列表
     */
    public final void accountListVisible(int visiable) {
        // The adapter and its items are built only on the first call; later calls reuse them and
        // only change visibility.
        if (login_account_lv.getAdapter() == null) {
            LoginAccountAdapter loginAccountAdapter = new LoginAccountAdapter();
            login_account_lv.setAdapter(loginAccountAdapter);
            // 加入帐号列表
            loginAccountAdapter.setItems(loginAccountService.findAll(), true);
            loginAccountAdapter.setListener( new AccountListListener(this,loginAccountAdapter));
            // 调整帐号列表的高度
            if (loginAccountAdapter.getCount() >= 3) {
                int height = context.getResources().getDimensionPixelSize(R.dimen.content_item_height);
                int total_height = height * 3;

                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)login_account_lv.getLayoutParams();
                layoutParam.height = total_height;
                login_account_lv.setLayoutParams(layoutParam);
            }
        }
        login_account_lv.setVisibility(visiable);

        // 调整箭头转90度或是转-90度
        if (login_account_lv.getVisibility() == View.GONE) {
            login_iv_more_account.setRotation(0);
            login_iv_more_account.setRotation(90);
            login_et_password.setVisibility(View.VISIBLE);
            line_login.setVisibility(View.VISIBLE);
            login_tv_login.setVisibility(View.VISIBLE);
        } else {
            login_iv_more_account.setRotation(0);
            login_iv_more_account.setRotation(-90);
            // INVISIBLE rather than GONE keeps these views' layout space reserved while the list
            // is drawn over them.
            login_et_password.setVisibility(View.INVISIBLE);
            line_login.setVisibility(View.INVISIBLE);
            login_tv_login.setVisibility(View.INVISIBLE);
        }

    }

    private void showToggleAccountListButton() {
        // The toggle arrow is shown only when at least one account is saved.
        if (loginAccountService.count() == 0L) {
            login_iv_more_account.setVisibility(View.GONE);
        } else {
            login_iv_more_account.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_guide_skip:
                startHideGuideContentUIAnimation();
                break;
            // Tapping the login container outside its child views always closes the account list.
            case R.id.ll_login_content:
                accountListVisible(View.GONE);
                break;
            case R.id.login_iv_more_account:
                // Flips the list between visible and gone; accountListVisible also updates the
                // arrow and the password controls.
                accountListVisible(login_account_lv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.login_tv_forget_pass:
                ForgetPassActivity.start(context);
                break;
            case R.id.login_tv_register:
                RegistActivity.start(context);
                break;
            case R.id.login_tv_login:
                //登录前先清除下信息
                SPUtil.clear(false);
                // Both fields are trimmed before being passed on; this method does no empty or
                // format check of its own.
                loginPresenter.login(login_et_phone.getText().toString().trim(),login_et_password.getText().toString().trim());
        }
    }

    @Override
    public void onLoginSuccess(LoginInfo info) {
        LoginAccountInfo accountInfo = new LoginAccountInfo();
        accountInfo.setAccount(info.getAccount());
        // Records the login time in epoch milliseconds with the account. Saving happens
        // asynchronously, and the user-info fetch that follows does not wait for it.
        accountInfo.setUpdateTime(System.currentTimeMillis());
        // 保存最新的登录账号
        loginAccountService.saveAsync(accountInfo);
        // 获取用户的信息
        UserSession.getInstance().fetchUserInfo(null,new LoginSuccessCallback(this));
    }

}
