/*
 * Shared base for screens: onCreate registers the activity with AppManager and creates the loading
 * helper. It then runs initContentView, initNavigation, initData and bindListener in that order.
 * setContentView places each subclass layout inside a shell that holds the navigation bar and a
 * status-bar offset view, and initNavigation then looks both up. The LoadingView methods forward
 * to the helper or to toasts, and onDestroy drops this activity's pending calls and tasks.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaeger.library.StatusBarUtil;
import app.dialog.LoadingDialogHelper;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;
import app.net.callback2.LoadingView;
import app.network.api.ViewClickListener;
import app.listener.ClickForwarder;
import app.listener.FinishClickListener;

import com.jallalix.me.R;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.NavigationBar;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public abstract class BaseActivityNew extends AppCompatActivity implements LoadingView, View.OnClickListener {
    public Context context;
    public LoadingDialogHelper loading;
    public NavigationBar navigationbar;


     /**
      * Works only after setContentView has inflated the shell, since both ids live there. The
      * offset view is sized to the status bar height because the status bar is made translucent.
      */
     private void initNavigation() {
         StatusBarUtil.setTranslucentForImageView(this, 0, null);

         initOffsetViewHeight(findViewById(R.id.navigation_bar_offset));
         navigationbar = (NavigationBar)findViewById(R.id.content_navigationbar);
         navigationbar.setLeftImageViewShow(true);
         navigationbar.setLeftImageViewClickListener(new FinishClickListener(this));

    }
     public static boolean isregex(String regex, String str) {
        return Pattern.matches(regex,str);
    }



    /**
     * Returns the part before the first comma, so "a.png,b.png" gives "a.png". For "," split drops
     * the trailing empty parts, the array is empty and "" comes back.
     */
    public String Logosplit(String logoString){
          if(logoString.equals("")){
              return  "";
          }else{
              String[] url = logoString.split(",");
              return url.length > 0 ? url[0] : "";
          }
    }


    //关闭显示加载框
    @Override
    public void dismissLoading(String error) {
        loading.showFailure(error);
    }


    /**
     * 去除字体缩放对 application字体的影响
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup. Each time it applies a fresh default Configuration, whose
        // fontScale is 1, together with the current display metrics.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    public void initOffsetViewHeight(View offsetView) {
        // Below KitKat the view keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = offsetView.getLayoutParams();
            params.height = DeviceUtil.getStatusHeight(context);
            offsetView.setLayoutParams(params);
        }
    }

    /**
     * 绑定监听器
     */
    public abstract void bindListener();


    /**
     * 初始化View
     */
    public abstract void initContentView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: context and loading must exist before the hooks run. The layout must be
        // set before initNavigation finds its views, and initData comes after it so subclasses can
        // already set titles.
        context = this;
        AppManager.getAppManager().addActivity(this);
        loading = new LoadingDialogHelper(context);
        initContentView();
        initNavigation();
        initData();
        bindListener();
    }


    //显示加载框
    @Override
    public void showLoading(String message) {
        loading.showLoadingMessage(message);
    }

    //是否登录
    @Override
    public void tokenInvalid() {
    }

    //错误提示框
    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onDestroy() {
        // Cancels network calls and task entries keyed by this activity and leaves AppManager
        // before super.onDestroy.
        loading.showFailure(null);
        RequestCallManager.getInstance().cancelCalls(this);
        TaskRegistry.getInstance().remove(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout goes into the shell's content_fl frame, and the shell becomes the
        // content view. Both inflations pass a null parent, so each file's root layout attributes
        // are not applied.
        View contentLayout = getLayoutInflater().inflate(R.layout.activity_content_layout, null);

        FrameLayout contentBodyLayout = contentLayout.findViewById(R.id.content_fl);

        contentBodyLayout.addView(getLayoutInflater().inflate(layoutResID, null));
        super.setContentView(contentLayout);
    }


    // 点击事件的监听
    public void setRightTextOnClick(ViewClickListener listener) {
        navigationbar.setRightTextViewClickListener(new ClickForwarder(this, listener));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // 设置标题右面的文字
    public void setTitleRight(String TitleRight) {
        navigationbar.setRightTextViewShow(true);
        navigationbar.setRightText(TitleRight);
    }

    // 设置标题右面的图片icon
    public void setTitleRightImage(String text) {
        // The argument sets the title; the right image is fixed to icon_white_help.
        navigationbar.setTitle(text);

        navigationbar.setRightImageView(R.mipmap.icon_white_help);
        navigationbar.setRightImageViewShow(true);
    }

    // 设置title
    public void setTitleString(String TitleContent) {
        navigationbar.setTitle(TitleContent);
    }


}
