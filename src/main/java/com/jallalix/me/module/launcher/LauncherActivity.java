/*
 * Picks the screen that follows the launch screen and hands it the list of ad image URLs, using a
 * 100 ms timer and an ad request that run side by side. onCreate sends the ad request in
 * loadStartAdv and posts jumpRunnable. Each route that picks a screen checks advLoaded: if the ad
 * request has answered, it starts the screen at once; if not, it parks the screen in
 * pendingIntent, and onResult starts it later. With a token, checkUserState asks for the user and
 * may replace the parked intent with a fingerprint check or another login screen. The routes share
 * advLoaded, navigated, advList and pendingIntent, and onResult and onUserInfoLoaded check
 * navigated so that they start nothing once a screen has opened.
 */
package com.jallalix.me.module.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalix.anew.bean.StartAdv;
import com.jallalix.anew.callback.RequestCallback;
import com.jallalix.anew.request.RequestManager;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.UserInfo;
import app.cache.UserSession;
import com.jallalix.me.module.security.FingerPrintValidateActivity;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import app.net.callback2.LoadingView;
import app.net.json.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LauncherActivity extends Activity implements View.OnClickListener,LoadingView{

    /**
     * Filled by ButterKnife.bind in onCreate through LauncherActivity_ViewBinding, so it is null
     * before that call and again after unbind.
     */
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    private int countdownSeconds = 3;
    private boolean skipClicked = false;

    /**
     * Created while the activity is built on the main thread, so posts to it, jumpRunnable
     * included, run on the main thread; that is why runOnUiThread inside jumpRunnable runs its
     * task at once.
     */
    Handler handler = new Handler();
    /**
     * Runs once, 100 ms after onCreate, unless onDestroy or a skip click removes it first. Without
     * a token it goes to the login screen with both the first and islogin extras; with a token it
     * sets up a fallback login screen and then asks for the user.
     */
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            if (App.getInstance().getToken() == null) {
                final Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                intent.putExtra("first", "first");
                intent.putExtra("islogin", "islogin");
                // Example: if the ad request answered at 60 ms, advLoaded is already true at 100
                // ms and the login screen starts here. If it answers at 400 ms, this intent waits
                // in pendingIntent until onResult starts it.
                if (advLoaded) {
                    navigated = true;
                    // advList stays null when the ad answer failed or held no data, and then no
                    // adv_url extra is set. With two ads, the extra holds their two getImg values
                    // in list order.
                    if (advList != null) {
                        ArrayList<String> advUrlList = new ArrayList<>();
                        for (int i = 0; i < advList.size(); i++) {
                            advUrlList.add(advList.get(i).getImg());
                        }
                        intent.putStringArrayListExtra("adv_url", advUrlList);
                        if (pendingIntent != null) {
                            pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                        }
                    }
                    startActivity(intent);
                      finish();
                } else {
                    pendingIntent = intent;
                }
                handler.removeCallbacks(this);
            } else {
                // Logged in: this task runs now on the main thread, before checkUserState asks
                // for the user, so a later user answer replaces the intent it parks.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the no-token route, this intent has no islogin extra. It stays
                        // the chosen screen unless a later user answer replaces it.
                        final Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                        intent.putExtra("first", "first");
                        if (advLoaded) {
                            navigated = true;
                            if (advList != null) {
                                ArrayList<String> advUrlList = new ArrayList<>();
                                for (int i = 0; i < advList.size(); i++) {
                                    advUrlList.add(advList.get(i).getImg());
                                }
                                intent.putStringArrayListExtra("adv_url", advUrlList);
                                if (pendingIntent != null) {
                                    pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                                }
                            }
                            startActivity(intent);
                             finish();
                        } else {
                            pendingIntent = intent;
                        }
                        handler.removeCallbacks(jumpRunnable);
                    }
                });
                // When the task above has already started a screen, navigated is true, so the user
                // answer is ignored.
                checkUserState();
            }
        }
    };
    /**
     * Null until a code 0 ad answer brings a non-empty data list; each entry's getImg value
     * becomes one adv_url item.
     */
    List<StartAdv.DataBean> advList;
    /**
     * The screen waiting for the ad answer; each later parking overwrites the earlier one, so only
     * the last one chosen is started.
     */
    Intent pendingIntent;
    /**
     * True once the ad request has answered or failed. Until then every route parks its intent
     * instead of navigating.
     */
    private boolean advLoaded = false;
    /**
     * Set just before a screen is started.
     */
    private boolean navigated = false;

    /**
     * showLoading and tokenInvalid are empty; of the LoadingView calls, only dismissLoading and
     * showMessage act.
     */
    @Override
    public void showLoading(String message) {

    }

    /**
     * A non-null message sends the user to the login screen with both extras and shows the message
     * as a toast, whether the screen starts now or is parked. On the immediate path it also
     * finishes this activity and calls AppManager.finishAllActivity. A null message does nothing.
     */
    @Override
    public void dismissLoading(String message) {
        if (message != null) {
            final Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("first", "first");
            intent.putExtra("islogin","islogin");
            if (advLoaded) {
                navigated = true;
                if (advList != null) {
                    ArrayList<String> advUrlList = new ArrayList<>();
                    for (int i = 0; i < advList.size(); i++) {
                        advUrlList.add(advList.get(i).getImg());
                    }
                    intent.putStringArrayListExtra("adv_url", advUrlList);
                    if (pendingIntent != null) {
                        pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                    }
                }
                startActivity(intent);
                finish();
                AppManager.getAppManager().finishAllActivity();
            } else {
                pendingIntent = intent;
            }

            ToastUtils.showShortToast(message);
        }
    }

    /**
     * Same as dismissLoading, except that the immediate path calls AppManager.finishAllActivity
     * but not finish().
     */
    @Override
    public void showMessage(String message) {
        if (message != null) {
            final Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("first", "first");
            intent.putExtra("islogin","islogin");
            if (advLoaded) {
                navigated = true;
                if (advList != null) {
                    ArrayList<String> advUrlList = new ArrayList<>();
                    for (int i = 0; i < advList.size(); i++) {
                        advUrlList.add(advList.get(i).getImg());
                    }
                    intent.putStringArrayListExtra("adv_url", advUrlList);
                    if (pendingIntent != null) {
                        pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                    }
                }
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            } else {
                pendingIntent = intent;
            }
            ToastUtils.showShortToast(message);
        }
    }

    @Override
    public void tokenInvalid() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with AppManager, which dismissLoading and showMessage call later.
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.firstguideactivity);
        ButterKnife.bind(this);
        // Stores true under spVisibleAuthRedBagKey on every launch.
        SPUtil.put(false, AppConfig.spVisibleAuthRedBagKey(), true);
        // The ad request is sent before the timer is posted. A route that runs after the ad answer
        // starts its screen itself, and a route that runs before it leaves its screen for
        // onResult.
        loadStartAdv();
        handler.postDelayed(jumpRunnable, 100);
    }

    /**
     * Sends the ad request through RequestManager with the platform and phoneOs values shown. Its
     * callback is the only place that sets advLoaded to true.
     */
    private void loadStartAdv() {
        Map<String, String> advPar = new HashMap<>();
        advPar.put("platform", "2");
        advPar.put("phoneOs", "1");
        RequestManager.getInstance().request(advPar, 9, new RequestCallback() {

            @Override
            public void onResult(int code, String message) {
                // Only a code 0 response can set advList. Any answer, a failed request included,
                // sets advLoaded and starts pendingIntent.
                if (code == 0) {
                    Log.i("hdhhd", "跳转1call--" + message);
                    StartAdv s = JsonUtil.parseBean(message, StartAdv.class);
                    List<StartAdv.DataBean> data = s.getData();
                    // If the data list is null or empty, advList stays null, so later intents
                    // carry no adv_url extra.
                    if (data!=null && data.size()!=0){
                        LauncherActivity.this.advList=data;
                        Log.i("hdhhd", "跳转1call赋值  赋值--");
                    }
                }
                advLoaded = true;
                // If no route has parked an intent yet, nothing starts here; the next route to run
                // sees advLoaded true and starts its own screen. Example: the parked login intent
                // and an answer with three ads give three getImg values before it starts.
                if (!navigated) {
                    if (pendingIntent != null) {
                        if (advList != null) {
                            ArrayList<String> advUrlList = new ArrayList<>();
                            for (int i = 0; i < advList.size(); i++) {
                                advUrlList.add(advList.get(i).getImg());
                            }
                            pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                        }
                        Log.i("hdhhd", "跳转1");
                        navigated = true;
                        startActivity(pendingIntent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Example: the user answers at 200 ms with fingerprint login on, which replaces the parked
     * login intent; an ad answer at 500 ms then starts the fingerprint screen. A null user leaves
     * the parked intent as it was.
     */
    private void checkUserState() {
        UserSession.getInstance().fetchUserInfo(this, new UserSession.UserInfoListener() {
            @Override
            public void onUserInfoLoaded(UserInfo userInfo) {
                // Once a screen has been started, a later answer starts no second one.
                if (userInfo != null && !navigated) {
                    // The fingerprint setting, off by default, is checked before isHaveHandPwd, so
                    // it wins when both hold.
                    boolean isFingerPrint = SPUtil.getBoolean(false, AppConfig.spIsOnFingerPrintLoginKey(), false);
                    if (isFingerPrint) {
                        final Intent intent = new Intent(LauncherActivity.this, FingerPrintValidateActivity.class);
                        if (advLoaded) {
                            navigated = true;
                            if (advList != null) {
                                ArrayList<String> advUrlList = new ArrayList<>();
                                for (int i = 0; i < advList.size(); i++) {
                                    advUrlList.add(advList.get(i).getImg());
                                }
                                if (pendingIntent != null) {
                                    pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                                }
                            }
                            Log.i("hdhhd", "跳转222");
                            startActivity(intent);
                            finish();
                        } else {
                            pendingIntent = intent;
                        }
                    } else {
                        // With fingerprint off and isHaveHandPwd false, nothing is replaced, and
                        // the login intent that jumpRunnable parked still stands.
                        if (userInfo.isHaveHandPwd()) {
                            final Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                            intent.putExtra("first", "first");
                            if (advLoaded) {
                                navigated = true;
                                if (advList != null) {
                                    ArrayList<String> advUrlList = new ArrayList<>();
                                    for (int i = 0; i < advList.size(); i++) {
                                        advUrlList.add(advList.get(i).getImg());
                                    }
                                    intent.putStringArrayListExtra("adv_url", advUrlList);
                                    if (pendingIntent != null) {
                                        pendingIntent.putStringArrayListExtra("adv_url", advUrlList);
                                    }

                                }
                                Log.i("hdhhd", "跳转3333");
                                startActivity(intent);
                                finish();
                            } else {
                                pendingIntent = intent;
                            }
                            handler.removeCallbacks(jumpRunnable);
                        }
                    }
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Removes the timer so that an activity closed within the first 100 ms does not later
        // start a screen from jumpRunnable.
        handler.removeCallbacks(jumpRunnable);
        super.onDestroy();
    }

    /**
     * 设置页面大背景
     */
    public static void setRawBackground(Context context, int resid, View view) {
        // RGB_565 uses 2 bytes per pixel instead of the 4 that ARGB_8888 uses, and it drops alpha.
        // A 1080x1920 image therefore takes 4,147,200 bytes instead of 8,294,400.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resid);
        if (is == null) {
            return;
        }
        // A stream that cannot be decoded gives a null bitmap, and the view keeps its old
        // background. A failed close is only printed and does not stop the background from being
        // set.
        Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bm != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), bm));
        }
    }

    @Override
    public void onClick(View v) {
        // A skip click only removes jumpRunnable, and only if it has not yet run; it starts no
        // screen itself.
        switch (v.getId()) {
            case R.id.tv_guide_skip:
                skipClicked = true;
                handler.removeCallbacks(jumpRunnable);
                break;
        }
    }
}
