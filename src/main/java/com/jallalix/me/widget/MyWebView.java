/*
 * A FrameLayout that wraps a WebView with a thin progress bar over it and applies storage,
 * JavaScript and cache settings. Construction builds both children, adds them and applies the
 * settings; in the layout editor nothing is built and the fields stay null. Page and chrome events
 * go to MyWebViewClient and MyWebChromeClient, which receive this view. The listener fields and
 * progress bar can also be read through static getters that take the view. The remaining public
 * methods forward to the inner WebView.
 */
package com.jallalix.me.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.dialog.MyWebChromeClient;
import app.dialog.MyWebViewClient;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

/**
 * 公共WebView
 *
 */
public class MyWebView extends FrameLayout {
    /**
     * Public fields; the listeners are set through the setters below, and each may be null.
     */
    public WebView webView;
    public NumberProgressBar progressBar;
    public OnReceiveTitleListener titleCallback;
    public OnWebEventListener webEvent;
    public OnLoadFinishListener loadFinishListener;

    public MyWebView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // isInEditMode is true in the layout editor preview, where the WebView is skipped; webView
        // then stays null and the forwarding methods would fail if called.
        if (isInEditMode()) {
            return;
        }

        // Built with the application context, so the WebView holds no reference to the hosting
        // Activity's context, unlike the progress bar below.
        this.webView = new WebView(getContext().getApplicationContext());
        this.progressBar = new NumberProgressBar(getContext());
        // Starts hidden with a 0–100 range, matching WebView page progress, which is reported in
        // percent.
        this.progressBar.setVisibility(GONE);
        this.progressBar.setMax(100);
        this.progressBar.setProgressTextColor(ContextCompat.getColor(getContext(), R.color.red_color));
        this.progressBar.setReachedBarColor(ContextCompat.getColor(getContext(), R.color.main_color));
        this.progressBar.setProgressTextSize(DensityUtil.sp2px(getContext(), 13));
        this.progressBar.setReachedBarHeight(DensityUtil.dp2px(getContext(), 3));
        this.progressBar.setUnreachedBarHeight(DensityUtil.dp2px(getContext(), 3));
        this.progressBar.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
        // Full width and 3dp tall, the same height as both bar tracks.
        this.progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 3)));

        // FrameLayout draws later children above earlier ones, so adding the bar second keeps it
        // over the top edge of the page.
        addView(webView);
        addView(progressBar);
        // Must follow the WebView creation, since it reads webView.getSettings().
        configureSettings();
        this.webView.setClickable(true);
    }

    /**
     * 配置WebView设置
     */
    private void configureSettings() {
        final WebSettings settings = this.webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        // 允许使用Wide View Port
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        // Together with the wide viewport above, starts pages zoomed out to fit the view width.
        settings.setLoadWithOverviewMode(true);

        //允许使用HTML5 Cache 缓存
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Long.MAX_VALUE sets no practical limit on the application cache size.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates the private directory if it is missing, so each path below exists before
        // it is handed to the WebView.
        settings.setAppCachePath(getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        // 设置HTML5 Cache Mode
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Both clients get this wrapper view, not the inner WebView.
        this.webView.setWebViewClient(new MyWebViewClient(this));
        this.webView.setWebChromeClient(new MyWebChromeClient(this));

        //保存cookie
        CookieSyncManager.createInstance(getContext());
        // getInstance throws unless createInstance ran first, so these two calls must stay in this
        // order.
        CookieSyncManager.getInstance().sync();
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object object, String name) {
        this.webView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    /**
     * The WebView is not removed from this layout, so the forwarding methods must not be used
     * after this call.
     */
    public void destroyWebView() {
        this.webView.destroy();
    }

    /**
     * canGoBack and goBack both use the inner WebView's history.
     */
    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    public void goBack() {
        this.webView.goBack();
    }

    /**
     * Each static accessor returns the field of the given view directly, which may be null.
     */
    public static OnLoadFinishListener getLoadFinishListener(MyWebView view) {
        return view.loadFinishListener;
    }

    public static OnWebEventListener getWebEvent(MyWebView view) {
        return view.webEvent;
    }

    public static OnReceiveTitleListener getTitleCallback(MyWebView view) {
        return view.titleCallback;
    }

    public static NumberProgressBar getProgressBar(MyWebView view) {
        return view.progressBar;
    }

    /**
     * WebView 加载事件监听者
     */
    public interface OnWebEventListener {
        /**
         * URL 加载事件
         *
         * @param url URL 地址
         */
        void onUrlLoad(String url);
    }

    /**
     * 标题接受接受事件
     */
    public interface OnReceiveTitleListener {
        /**
         * 标题接受事件
         *
         * @param webView WebView
         * @param title   标题
         */
        void onReceiveTitle(WebView webView, String title);
    }

    /**
     * 页面加载完毕后的接口回调
     */
    public interface OnLoadFinishListener {
        /**
         * 页面加载完毕
         *
         * @param webView WebView 视图
         */
        void onPageFinished(WebView webView);
    }

    /**
     * Passing null clears the listener.
     */
    public void setOnLoadFinishListener(OnLoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public void setReceiveTitleCallback(OnReceiveTitleListener titleCallback) {
        this.titleCallback = titleCallback;
    }

    public void setWebEvent(OnWebEventListener event) {
        this.webEvent = event;
    }

}
