/*
 * Launcher screen that asks for ad configuration as soon as it is created and posts a
 * WelcomeCheckTask to run 100 ms later. Tapping the skip label removes that pending task. The
 * static accessors let callback classes in other packages reach this activity's list, runnable and
 * two private methods. Ad URLs are stored as one comma-joined string; splitAdvUrls turns the
 * "adspics" preference back into a list when control passes to LoginActivity. dismissLoading and
 * showMessage do the same with a non-null message: open the login screen, close every activity
 * AppManager tracks, and toast the message.
 */
package com.jallalix.me.module.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ApiClient;
import app.cache.UserSession;
import app.launcher.FingerprintLoginCallback;
import app.launcher.WelcomeAdvCallback;
import app.launcher.WelcomeCheckTask;
import app.net.callback2.LoadingView;

import com.jallalix.me.R;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.module.user.LoginActivity;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WelcomeLauActivity extends Activity implements LoadingView, View.OnClickListener {


    @BindView(R.id.tv_guide_skip)
    public TextView tvGuideSkip;
    /**
     * Read by other classes through getAdvUrls; joinAdvUrls can flatten a list like this into one
     * comma-separated string.
     */
    public ArrayList<String> advUrls = new ArrayList<>();

    // 广告页跳转
    public boolean skipped = false;
    /**
     * Created while the activity is being constructed on the main thread, so jumpRunnable is
     * delivered on the UI thread. The post and both removals use this same handler.
     */
    public Handler handler = new Handler();
    /**
     * Built during field initialisation, before onCreate runs. The delayed post and both
     * removeCallbacks calls match by reference, so this must stay the same instance.
     */
    public Runnable jumpRunnable = new WelcomeCheckTask(this);

    /**
     * These static bridges return raw ArrayList, so callers lose the String element type.
     */
    public static ArrayList getAdvUrls(WelcomeLauActivity activity) {
        return activity.advUrls;
    }

    public static Runnable getJumpRunnable(WelcomeLauActivity activity) {
        return activity.jumpRunnable;
    }

    /**
     * Forwards to the private fetchAdvImages, which asks UserSession for user info and hands the
     * result to a FingerprintLoginCallback bound to this activity.
     */
    public static void fetchAdvImages(WelcomeLauActivity activity) {
        activity.fetchAdvImages();
    }

    public static ArrayList splitAdvUrls(WelcomeLauActivity activity, String url) {
        return activity.splitAdvUrls(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advUrls.clear();
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_welcome_lau);
        ButterKnife.bind(this);
        // Sets the AppConfig.spVisibleAuthRedBagKey() preference to true on every launch, before
        // the ad request starts.
        SPUtil.put(false, AppConfig.spVisibleAuthRedBagKey(), true);
        // Only starts the ad request. The jump task below is posted on its own 100 ms timer and
        // does not wait for this request to finish.
        requestAdConfig();
        handler.postDelayed(jumpRunnable, 100);
    }

    @Override
    public void onDestroy() {
        // Removing the pending task keeps it from running against a destroyed activity when the
        // screen is left within the delay.
        handler.removeCallbacks(jumpRunnable);
        super.onDestroy();
    }



    @Override
    public void showLoading(String title) {

    }

    @Override
    public void dismissLoading(String msg) {
        // A null message does nothing. Otherwise the saved "adspics" string is split into the
        // adv_url extra: "a.png,b.png" gives [a.png, b.png], and an empty string gives an empty
        // list.
        if (msg != null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("first", "first");
            intent.putExtra("islogin", "islogin");
            intent.putStringArrayListExtra("adv_url", splitAdvUrls(SPUtil.getString(false, "adspics", "")));
            startActivity(intent);
            finish();
            // This activity is finished first. Then every activity AppManager tracks is finished,
            // which includes this one because onCreate registered it.
            AppManager.getAppManager().finishAllActivity();
            ToastUtils.showShortToast(msg);
        }
    }

    @Override
    public void tokenInvalid() {
    }

    @Override
    public void showMessage(String msg) {
        // Same hand-off as dismissLoading, but finish is not called here. The activity is still
        // closed by finishAllActivity, because onCreate registered it with AppManager.
        if (msg != null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("first", "first");
            intent.putExtra("islogin", "islogin");
            intent.putStringArrayListExtra("adv_url", splitAdvUrls(SPUtil.getString(false, "adspics", "")));
            startActivity(intent);
            AppManager.getAppManager().finishAllActivity();
            ToastUtils.showShortToast(msg);
        }
    }

    private void fetchAdvImages() {
        UserSession.getInstance().fetchUserInfo(this, new FingerprintLoginCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the skip label is handled. skipped is public, so other code can still see the
        // choice after the pending task is removed.
        if (id == R.id.tv_guide_skip) {
            skipped = true;
            // user manually skipped, cancel delayed page switch if any
            handler.removeCallbacks(jumpRunnable);
        }
    }

    private void requestAdConfig() {
        // The parameters are fixed string codes, and the reply goes to a WelcomeAdvCallback that
        // holds this activity.
        Map<String, String> map = new HashMap<>();
        map.put("platform", "2");
        map.put("phoneOs", "1");
        ApiClient.getInstance().requestByType(map, 9, new WelcomeAdvCallback(this));
    }

    /**
     * Puts commas only between items: [a, b, c] gives "a,b,c" and an empty list gives "".
     * splitAdvUrls undoes this only when no URL itself contains a comma.
     */
    public String joinAdvUrls(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(s);
        }
        return builder.toString();
    }

    private ArrayList<String> splitAdvUrls(String url) {
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        // Null or empty input gives an empty list rather than one empty element. String.split
        // drops trailing empty strings, so "a,b," gives [a, b], but "a,,b" keeps the empty middle
        // item.
        if (url != null && url.length() > 0) {
            String[] tmps = url.split(",");
            for (int i = 0; i < tmps.length; i++) {
                list.add(tmps[i]);
            }
        }
        return list;
    }


}
