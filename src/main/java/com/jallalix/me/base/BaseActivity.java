/*
 * Base for screens: it wraps each subclass layout in a shared frame holding a navigation bar and a
 * status-bar offset view. onCreate registers the activity with AppManager and creates the loading
 * helper. It then calls initContentView, the navigation setup, findViewsId, initData and
 * bindListener, in that order. LoadingView is served through the helper and short toasts.
 * onDestroy ends loading, cancels calls and tasks registered under the activity, and unregisters
 * it.
 */
package com.jallalix.me.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaeger.library.StatusBarUtil;
import app.ui.gallery.ActivityCloseListener;
import app.dialog.LoadingDialogHelper;
import app.net.callback2.LoadingView;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;

import com.jallalix.me.R;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.NavigationBar;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends AppCompatActivity implements LoadingView{
    public NavigationBar navigationbar;
    public Context context;
    public LoadingDialogHelper loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        loading = new LoadingDialogHelper(context);
        // initContentView must call setContentView here, because initNavigation next looks up the
        // navigation bar and offset view in the wrapping layout and would get null without it.
        initContentView();
        initNavigation();
        findViewsId();
        initData();
        bindListener();
    }

    private void initNavigation() {
        // Content is drawn under a fully transparent status bar (alpha 0); the offset view below
        // takes up that height.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        initOffsetViewHeight(findViewById(R.id.navigation_bar_offset));
        navigationbar = (NavigationBar) findViewById(R.id.content_navigationbar);
        navigationbar.setLeftImageViewShow(true);
        navigationbar.setLeftImageViewClickListener(new ActivityCloseListener(this));
    }

    /**
     * From KitKat on, the offset view gets the status bar height; below that it keeps its layout
     * height.
     */
    public void initOffsetViewHeight(View offsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = offsetView.getLayoutParams();
            layoutParams.height = DeviceUtil.getStatusHeight(context);
            offsetView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        // Every subclass layout is nested in content_fl of this wrapper, which is why the
        // navigation ids resolve for all screens.
        View parentView = inflater.inflate(R.layout.activity_content_layout, null);
        FrameLayout contentView = (FrameLayout) parentView.findViewById(R.id.content_fl);
        View child = inflater.inflate(layoutResID, null);
        contentView.addView(child);
        super.setContentView(parentView);
    }

    /**
     * matches() requires the whole text to fit the pattern, not just a part; the pattern is
     * compiled on each call.
     */
    public static boolean isregex(String regex,String strtext) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(strtext);
        return m.matches();
    }

    /**
     * Returns the text before the first comma: "a.png,b.png" gives "a.png", "x" gives "x", and ""
     * or "," gives "". The loop body runs exactly once.
     */
    public   String Logosplit(String text) {
        String result = "";
        if (text.equals("")){

        }else {
            String[] strarray = text.split(",");
            for (int n = 0; n < 1; n++) {
                result = strarray.length > 0 ? strarray[0] : "";
            }
        }
        return  result;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // The helper gets showFailure with no tip. Then calls and tasks registered under this
        // activity are cancelled and removed before it leaves AppManager.
        loading.showFailure(null);
        RequestCallManager.getInstance().cancelCalls(this);
        TaskRegistry.getInstance().remove(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showLoading(String hintMessage) {
        loading.showLoadingMessage(hintMessage);
    }

    @Override
    public void dismissLoading(String failTip) {
        loading.showFailure(failTip);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void tokenInvalid() {
    }

    public abstract void initContentView();
    public abstract void findViewsId();
    public abstract void initData();
    public abstract void bindListener();
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
