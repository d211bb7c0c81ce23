/*
 * Drives the launch screen, which shows either a swipeable guide or the login form, and handles
 * the login form itself. initData picks one of the two containers from the first-launch preference
 * and the "first" and "adv_url" extras, and builds one GuideFragment per URL. Leaving the guide
 * either fades it out and writes the first-launch preference false, or jumps straight to
 * IndexActivity or MasterMainActivity. The login form offers a drop-down of accounts from
 * LoginAccountRepository. A successful login saves the account with a timestamp and then fetches
 * user info. Delayed work is posted to mHander, whose messages LoginHandlerCallback handles.
 */
package com.jallalix.me.module.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.LoginAccountAdapter;
import app.cache.LoginAccountRepository;
import app.cache.UserSession;
import app.mine.presenter.LoginPresenter;
import app.net.RetrofitClient;
import app.user.callback.LoginCallback;
import app.user.ui.AccountListListener;
import app.user.ui.GuideAnimationListener;
import app.user.ui.GuideSwipeListener;
import app.user.ui.LoginHandlerCallback;
import app.user.ui.LoginMasterCallback;
import app.user.ui.LoginPhoneWatcher;
import app.user.ui.LoginUserInfoListener;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.anew.activity.MasterMainActivity;
import com.jallalix.me.R;
import com.jallalix.me.adapter.CommonFragmentAdapter;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.LoginAccountInfo;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.module.launcher.fragment.GuideFragment;
import com.jallalix.me.module.security.ForgetPassActivity;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.widget.GuideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginCallback {

    /**
     * initData posts message 1 here 1000 ms after the guide pages are built, and posts message 3
     * at once when there are no guide URLs; LoginHandlerCallback decides what each message does.
     */
    public Handler mHander = new Handler(new LoginHandlerCallback(this));
    public TextView tv_guide_skip;
    /**
     * Set on every path that leaves the guide and checked by the skip handler, so that handler
     * starts a home screen at most once even if the skip view is tapped again before finish()
     * takes effect.
     */
    public boolean isclick = false;
    /**
     * While true, startHideGuideContentUIAnimation returns without doing anything, so a running
     * fade is not restarted.
     */
    public boolean isAnimationStart = false;
    public CommonFragmentAdapter commonFragmentAdapter;
    public GuideViewPager guide_pager;
    public View rl_guide_content, ll_login_content;
    // 登录帐号列表
    public ListView login_account_lv;

    public EditText login_et_phone;// 登录账户
    public EditText login_et_password; // 登录密码
    public View login_iv_more_account; // 显示已登录过的账户列表
    public View line_login; // 显示line
    public TextView login_tv_forget_pass; // 忘记密码
    public TextView login_tv_register; // 注册账户
    public TextView login_tv_login; // 登录账户
    /**
     * Raw values of the "first" and "islogin" intent extras; they are null when the extra is
     * absent, and only their null-ness is tested.
     */
    public String first, islogin;
    public LoginPresenter loginPresenter;
    public LoginAccountRepository loginAccountService;
    /**
     * Holds the "isselectmaster" preference read in findViewsId, with "false" as the default; the
     * skip handler only compares it to "true".
     */
    public String string;
    /**
     * Compared with 2 in the skip handler; MasterMainActivity is started only when string is
     * "true" and status is 2.
     */
    public int status;

    /**
     * 用户信息，判断是否为导师
     */
    public final void getUserOrMaster(boolean hidePopup) {
        // peekLoginInfo is tested before getLoginInfo is used, so with nobody logged in no request
        // is sent and the callback never runs.
        if (App.getInstance().peekLoginInfo() == null) {
            return;
        }
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("userId", "" + App.getInstance().getLoginInfo().getId());
        // The reply goes to LoginMasterCallback, which receives hidePopup unchanged.
        RetrofitClient.getInstance().request(values, 14,
                new LoginMasterCallback(this, hidePopup));

    }


    /**
     * 账户列表展示与隐藏
     *
     * @param visibility (View.VISIBLE,View.GONE)
     */
    public final void accountListVisible(final int visibility) {
        // The adapter is built only on the first call, while it is still null, so saved accounts
        // are read once; later calls only toggle visibility.
        if (login_account_lv.getAdapter() == null) {
            LoginAccountAdapter adapter = new LoginAccountAdapter();
            login_account_lv.setAdapter(adapter);
            adapter.setItems(loginAccountService.findAll(), true);
            adapter.setListener(new AccountListListener(this, adapter));
            // 如果数据个数不少于三个， 则让listview高度固定在三个item高的位置
            if (adapter.getCount() >= 3) {
                // Example: with five saved accounts and a row height of 48 px, the list is fixed
                // at 144 px and scrolls; with two accounts it keeps the height set in the layout.
                Resources resource = context.getResources();
                int height = resource.getDimensionPixelSize(R.dimen.content_item_height) * 3;
                RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) login_account_lv.getLayoutParams();
                pm.height = height;
                login_account_lv.setLayoutParams(pm);
            }
        }
        // The branch below tests the visibility just applied. GONE restores the password field,
        // divider and login button, while VISIBLE or INVISIBLE hides them as INVISIBLE, which
        // keeps their layout space. The arrow turns to 90 degrees when the list is closed and to
        // -90 when it is open.
        login_account_lv.setVisibility(visibility);
        // setRotation - 旋转角度 setRotationX - 翻转角度
        if (login_account_lv.getVisibility() == View.GONE) {
            login_iv_more_account.setRotation(0f);
            login_iv_more_account.setRotation(90);
            login_et_password.setVisibility(View.VISIBLE);
            line_login.setVisibility(View.VISIBLE);
            login_tv_login.setVisibility(View.VISIBLE);
        } else {
            login_iv_more_account.setRotation(0f);
            login_iv_more_account.setRotation(-90);
            login_et_password.setVisibility(View.INVISIBLE);
            line_login.setVisibility(View.INVISIBLE);
            login_tv_login.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 如果没有本地账号，则隐藏`更多账号`按钮，否则显示
     */
    private void showToggleAccountListButton() {
        // Called from initData after loginAccountService is created; count() would fail on a null
        // field if the order changed.
        if (loginAccountService.count() == 0) {
            login_iv_more_account.setVisibility(View.GONE);
        } else {
            login_iv_more_account.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context) {
        // Starts the activity with no extras, so first, islogin and adv_url are null. initData
        // then takes the guide branch only if the first-launch preference is still true, and in
        // that case sends message 3 because there are no URLs.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    //导航条已经显示完毕，点击进入应用界面
    public final void startHideGuideContentUIAnimation() {
        // Writing the first-launch preference false means the next initData skips the guide unless
        // the "first" extra is given. The fade runs from fully opaque to transparent over 1000 ms,
        // and GuideAnimationListener reacts to its events.
        if (isAnimationStart) {
            return;
        }
        isclick = true;
        SPUtil.put(true, AppConfig.spIsFirstLauncherKey(), false);
        // 开始消失动画
        AlphaAnimation aa = new AlphaAnimation(1f, 0f);
        aa.setDuration(1000);
        aa.setAnimationListener(new GuideAnimationListener(this));
        rl_guide_content.startAnimation(aa);
    }


    /**
     * Every view used here is assigned in findViewsId, which must run first or these calls throw
     * NullPointerException. A tap on ll_login_content closes the account list, and text changes in
     * the phone field go to LoginPhoneWatcher.
     */
    @Override
    public void bindListener() {
        // 跳过
        tv_guide_skip.setOnClickListener(this);
        //导航界面滑动事件
        guide_pager.setOnLastPageListener(new GuideSwipeListener(this));
        login_iv_more_account.setOnClickListener(this);
        login_tv_forget_pass.setOnClickListener(this);
        login_tv_register.setOnClickListener(this);
        login_tv_login.setOnClickListener(this);
        ll_login_content.setOnClickListener(this);

        login_et_phone.addTextChangedListener(new LoginPhoneWatcher(this));
    }

    /**
     * Besides looking up views, this reads the "isselectmaster" preference into string for the
     * skip handler.
     */
    @Override
    public void findViewsId() {
        rl_guide_content = findViewById(R.id.rl_guide_content);
        tv_guide_skip = (TextView) findViewById(R.id.tv_guide_skip);
        guide_pager = (GuideViewPager) findViewById(R.id.guide_pager);
        ll_login_content = findViewById(R.id.ll_login_content);
        line_login = findViewById(R.id.line_login);

        login_iv_more_account = findViewById(R.id.login_iv_more_account);
        login_account_lv = (ListView) findViewById(R.id.login_account_lv);
        login_et_phone = (EditText) findViewById(R.id.login_et_phone);
        login_et_password = (EditText) findViewById(R.id.login_et_password);
        login_tv_forget_pass = (TextView) findViewById(R.id.login_tv_forget_pass);
        login_tv_register = (TextView) findViewById(R.id.login_tv_register);
        login_tv_login = (TextView) findViewById(R.id.login_tv_login);
        string = SPUtil.getString(false, "isselectmaster", "false");
        Log.i("SPSOSP", string + "000000000000");
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }

    /**
     * loginAccountService has to be created before showToggleAccountListButton counts the saved
     * accounts; getUserOrMaster sends its request without waiting for the rest of setup.
     */
    @Override
    public void initData() {
        //用户信息，判断是否为导师
        getUserOrMaster(false);
        navigationbar.setVisibility(View.GONE);
        loginPresenter = new LoginPresenter(this, this, this);
        loginAccountService = new LoginAccountRepository();
        showToggleAccountListButton();
        Intent intent = getIntent();
        first = intent.getStringExtra("first");
        islogin = intent.getStringExtra("islogin");
        ArrayList<String> adv_url = getIntent().getStringArrayListExtra("adv_url");

        // The guide shows on first launch, when the preference is unset or true, or whenever the
        // "first" extra is present. A missing adv_url extra is treated as an empty list.
        if (SPUtil.getBoolean(true, AppConfig.spIsFirstLauncherKey(), true) || first != null) {
            // Example: three URLs give three pages; page 1 gets img_launcher_3, and pages 0 and 2
            // get img_launcher_2. Each page also carries its URL under "advurl" unless that URL is
            // empty.
            if (adv_url != null && adv_url.size() > 0) {
                rl_guide_content.setVisibility(View.VISIBLE);
                ll_login_content.setVisibility(View.GONE);
                //添加导航页
                List<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < adv_url.size(); i++) {

                    String IMAGE_URL_KEY = adv_url.get(i);

                    int IMAGE_RES_ID_KEY = 0;
                    Fragment fragment = new GuideFragment();
                    Bundle args = new Bundle();

                    if (!TextUtils.isEmpty(IMAGE_URL_KEY))
                        args.putString("advurl", IMAGE_URL_KEY);
                    if (i == 1) {
                        IMAGE_RES_ID_KEY = R.mipmap.img_launcher_3;
                        args.putInt("IMAGE_RES_ID_KEY", IMAGE_RES_ID_KEY);
                    } else {
                        IMAGE_RES_ID_KEY = R.mipmap.img_launcher_2;
                        args.putInt("IMAGE_RES_ID_KEY", IMAGE_RES_ID_KEY);
                    }

                    fragment.setArguments(args);
                    fragmentList.add(fragment);
                }
                commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
                guide_pager.setAdapter(commonFragmentAdapter);
                // Setting the offscreen limit to the page count keeps every guide fragment alive
                // while the user swipes.
                guide_pager.setOffscreenPageLimit(fragmentList.size());

                mHander.sendEmptyMessageDelayed(1, 1000L);

            } else {
                mHander.sendEmptyMessage(3);
            }
        } else {
            // The login form is shown directly, and isclick is set as on every other path that
            // leaves the guide.
            isclick = true;
            rl_guide_content.setVisibility(View.GONE);
            ll_login_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_iv_more_account:
                // The arrow flips the list: an open list becomes GONE, and a GONE or INVISIBLE
                // list opens.
                int vi = View.VISIBLE;
                if (login_account_lv.getVisibility() == View.VISIBLE) {
                    vi = View.GONE;
                }
                accountListVisible(vi);
                break;
            case R.id.ll_login_content:
                accountListVisible(View.GONE);
                break;
            case R.id.tv_guide_skip:
                // With the "first" extra present and no "islogin" extra, skipping opens a home
                // screen and finishes this activity; in every other case it fades the guide out to
                // reveal the login form.
                if (first != null) {
                    // first 不为空且 islogin 为空时直接进入首页
                    if (islogin == null) {
                        if (!isclick) {
                            isclick = true;
                            if (!TextUtils.isEmpty(string)) {
                                // Both conditions are needed for MasterMainActivity; an empty or
                                // other preference value, or any other status, leads to
                                // IndexActivity.
                                if ("true".equals(string) && status == 2) {
                                    startActivity(new Intent(this, MasterMainActivity.class));
                                } else {
                                    startActivity(new Intent(this, IndexActivity.class));
                                }
                            } else {
                                startActivity(new Intent(this, IndexActivity.class));
                            }
                        }
                        // finish() runs even when isclick was already set, so a repeated tap only
                        // closes the screen.
                        finish();
                    } else {
                        startHideGuideContentUIAnimation();
                    }
                } else {
                    startHideGuideContentUIAnimation();
                }
                break;
            case R.id.login_tv_forget_pass:
                ForgetPassActivity.start(context);
                break;
            case R.id.login_tv_register:
                RegistActivity.start(context);
                break;
            case R.id.login_tv_login:
                // The SPUtil store is cleared before each attempt. Phone and password are trimmed,
                // and any further checks are left to LoginPresenter.
                SPUtil.clear(false);
                loginPresenter.login(login_et_phone.getText().toString().trim(),
                        login_et_password.getText().toString().trim());
                break;
        }
    }


    @Override
    public void onLoginSuccess(LoginInfo info) {
        // The account and the current time are saved without waiting for the write, and the flow
        // then continues through the user info fetch and LoginUserInfoListener.
        LoginAccountInfo lai = new LoginAccountInfo();
        lai.setAccount(info.getAccount());
        lai.setUpdateTime(System.currentTimeMillis());
        loginAccountService.saveAsync(lai);

        UserSession.getInstance().fetchUserInfo(null, new LoginUserInfoListener(this));
    }
}
