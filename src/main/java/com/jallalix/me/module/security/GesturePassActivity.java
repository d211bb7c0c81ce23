/*
 * One screen for three gesture-password flows, chosen by the gesturePassType extra: setting a new
 * pattern (1), checking the old pattern before setting a new one (2), and unlocking (3).
 * handleGesture takes each entered pattern (the view's listener is GesturePassListener) and, by
 * type, either collects the pattern twice for ModifyHandPasswordPresenter or sends it to
 * HandPasswordPresenter for checking. The callbacks onMatchHandPasswordSuccess and
 * onModifyHandPasswordSuccess move the flow on or end it. Only the unlock flow hides the
 * navigation bar, shows the avatar and the forget link, and sends the user to login on back or
 * forget.
 */
package com.jallalix.me.module.security;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.cache.UserSession;
import app.security.listener.GesturePassListener;
import app.security.presenter.HandPasswordPresenter;
import app.security.presenter.ModifyHandPasswordPresenter;
import app.user.password.view.MatchHandPasswordView;
import app.user.password.view.ModifyHandPasswordView;
import app.image.ImageLoader;

import com.jallalix.anew.activity.IndexActivity;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.CircleImageView;
import com.jallalix.me.widget.PwdGestureView;

/**
 * 登录及安全
 *
 * 手势密码 Activity
 *
 */
public class GesturePassActivity extends BaseActivity implements View.OnClickListener, ModifyHandPasswordView, MatchHandPasswordView {

    private static final int MODIFY_GESTURE_PASS = 1;
    private static final int VALIDATE_OLD_GESTURE_PASS = 2;
    private static final int VALIDATE_GESTURE_PASS = 3;

    public View gesture_pass_place;
    public CircleImageView gesture_pass_civ_head;
    public TextView gesture_pass_tv_tip;
    public PwdGestureView gesture_pass_pgv;
    public View tv_forget_gesture_pass;

    /**
     * Read from the extra in initData; a missing extra gives -1, which matches no case, so the tip
     * stays unset, entered patterns are ignored and back behaves normally.
     */
    public int gesturePassType; //手势密码类型

    /**
     * Counts patterns entered in the current new-pattern round: 1 after the first entry, then
     * reset to 0 after the second whether or not it matched.
     */
    public int inputGestureCount;
    /**
     * In flow 2, holds the last pattern sent for checking; once that check succeeds it is the
     * verified old pattern and is sent along with the new one.
     */
    public String oldGesturePwd;
    /**
     * Set once the old pattern matches in flow 2 and never cleared while the screen lives, so
     * every later pattern is treated as the new one.
     */
    public boolean isOldPassMatch;//验证旧的手势密码通过

    public ModifyHandPasswordPresenter modifyHandPasswordPresenter;
    public HandPasswordPresenter validateHandPasswordPresenter;

    public static void start(Context context, int gesturePassType){
        Intent intent = new Intent(context, GesturePassActivity.class);
        intent.putExtra("gesturePassType", gesturePassType);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_gesture_pass);
    }

    @Override
    public void findViewsId() {
        gesture_pass_place = findViewById(R.id.gesture_pass_place);
        gesture_pass_civ_head = (CircleImageView) findViewById(R.id.gesture_pass_civ_head);
        gesture_pass_tv_tip = (TextView) findViewById(R.id.gesture_pass_tv_tip);
        gesture_pass_pgv = (PwdGestureView) findViewById(R.id.gesture_pass_pgv);
        tv_forget_gesture_pass = findViewById(R.id.tv_forget_gesture_pass);
    }

    @Override
    public void initData() {
        gesturePassType = getIntent().getIntExtra("gesturePassType", -1);
        if (VALIDATE_GESTURE_PASS == gesturePassType) {
            navigationbar.setVisibility(View.GONE);
            gesture_pass_civ_head.setVisibility(View.VISIBLE);
            gesture_pass_place.setVisibility(View.GONE);
            tv_forget_gesture_pass.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(gesture_pass_civ_head, UserSession.getInstance().getUserInfo().getHead());
        } else {
            tv_forget_gesture_pass.setVisibility(View.GONE);
            gesture_pass_place.setVisibility(View.VISIBLE);
            navigationbar.setTitle(getString(R.string.gesture_pass_title));
        }
        gesture_pass_pgv.setColorNomalBg(ContextCompat.getColor(context, R.color.main_color));
        gesture_pass_pgv.setColorNomalLineg(ContextCompat.getColor(context, R.color.main_color));
        modifyHandPasswordPresenter = new ModifyHandPasswordPresenter(this, this, this);
        validateHandPasswordPresenter = new HandPasswordPresenter(this, this, this);
        // initStatus must run after gesturePassType is read, because it picks the tip from that
        // value.
        initStatus();
    }

    @Override
    public void bindListener() {
        tv_forget_gesture_pass.setOnClickListener(this);
        gesture_pass_pgv.setOnGestureListener(new GesturePassListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_gesture_pass:
                whenStartLoginActivity();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        whenStartLoginActivity();
        super.onBackPressed();
    }

    private void whenStartLoginActivity() {
        // Only the unlock flow redirects to login and finishes IndexActivity; in flows 1 and 2
        // back just closes the screen, and the forget link is hidden.
        if (VALIDATE_GESTURE_PASS == gesturePassType) {
            LoginActivity.start(context);
            //关闭首页
            AppManager.getAppManager().finishActivity(IndexActivity.class);
        }
    }

    private void initStatus() {
        switch (gesturePassType) {
            case MODIFY_GESTURE_PASS:
                gesture_pass_tv_tip.setText("请设置新手势密码");
                break;
            case VALIDATE_OLD_GESTURE_PASS:
            case VALIDATE_GESTURE_PASS:
                gesture_pass_tv_tip.setText("请输入手势密码");
                break;
        }
    }

    public final void handleGesture(boolean isSame, String gesturePwd) {
        switch (gesturePassType) {
            case MODIFY_GESTURE_PASS:
                inputGestureCount++;
                // Example: the first pattern sets the count to 1 and is handed to the view as the
                // pattern to compare against. On the second, isSame false clears that pattern and
                // restarts from 0, while isSame true submits it with a null old pattern.
                if (inputGestureCount == 1) {
                    gesture_pass_tv_tip.setText("请再次输入新手势密码");
                    gesture_pass_pgv.setOldPwd(gesturePwd);
                } else if (!isSame) {
                    inputGestureCount = 0;
                    gesture_pass_pgv.setOldPwd(null);
                    gesture_pass_tv_tip.setText("请设置新手势密码");
                    ToastUtils.showShortToast("两次输入手势密码不匹配,请重新输入");
                } else if (isSame) {
                    inputGestureCount = 0;
                    modifyHandPasswordPresenter.modifyHandPassword(App.getInstance().getLoginInfo().getId(),
                            null, gesturePwd);
                }
                break;
            case VALIDATE_OLD_GESTURE_PASS:
                // Before the old pattern matches, each entry is stored and sent for checking
                // without touching the counter, so the new-pattern round still starts from 0 after
                // a match; after that it works like flow 1 but passes oldGesturePwd.
                if (isOldPassMatch) {
                    inputGestureCount++;
                    if (inputGestureCount == 1) {
                        gesture_pass_tv_tip.setText("请再次输入新手势密码");
                        gesture_pass_pgv.setOldPwd(gesturePwd);
                    } else if (!isSame) {
                        inputGestureCount = 0;
                        gesture_pass_pgv.setOldPwd(null);
                        gesture_pass_tv_tip.setText("请设置新手势密码");
                        ToastUtils.showShortToast("两次输入手势密码不匹配,请重新输入");
                    } else if (isSame) {
                        inputGestureCount = 0;
                        modifyHandPasswordPresenter.modifyHandPassword(App.getInstance().getLoginInfo().getId(),
                                oldGesturePwd, gesturePwd);
                    }
                } else {
                    oldGesturePwd = gesturePwd;
                    validateHandPasswordPresenter.validateHandPassword(App.getInstance().getLoginInfo().getId(), gesturePwd);
                }
                break;
            case VALIDATE_GESTURE_PASS:
                // Each unlock attempt goes straight to the presenter; on success
                // onMatchHandPasswordSuccess finishes the screen.
                validateHandPasswordPresenter.validateHandPassword(App.getInstance().getLoginInfo().getId(), gesturePwd);
                break;
        }
    }

    @Override
    public void onMatchHandPasswordSuccess() {
        switch (gesturePassType) {
            case MODIFY_GESTURE_PASS:
                // Flow 1 never sends a pattern for checking, so a match callback has nothing to do
                // here.
                break;
            case VALIDATE_OLD_GESTURE_PASS:
                isOldPassMatch = true;
                gesture_pass_tv_tip.setText("请设置新手势密码");
                break;
            case VALIDATE_GESTURE_PASS:
                finish();
                break;
        }
    }

    @Override
    public void onModifyHandPasswordSuccess() {
        // After saving, the user info is fetched again and the session flag for having a gesture
        // password is set to true before the screen closes.
        UserSession.getInstance().fetchUserInfo(this, null);
        ToastUtils.showShortToast("设置手势密码成功");
        UserSession.getInstance().setHaveHandPwd(true);
        finish();
    }
}
