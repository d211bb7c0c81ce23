/*
 * Shows a web page from the app's server in a WebView and offers a share dialog for that same
 * page. initData configures the WebView with JavaScript, wide viewport, zoom and, on API 21 and
 * later, mixed content, then loads ApiUrl.baseUrl() plus "views/share/mydj.html". bindListener
 * puts a "分享" text on the right of the navigation bar and routes its taps to onClick.
 */
package com.jallalix.anew.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.ShareDialog;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

//师傅分享及用户端分享
public class MasterShare extends BaseActivityNew {
    @BindView(R.id.webview)
    public WebView webview;


    @Override
    public void bindListener() {
        setTitleRight("分享");
        setTitleString("我的");
        // Taps on the right title text reach onClick, which matches them by the id
        // navigation_bar_tv_right.
        navigationbar.getRightTextView().setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.master_share);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        // Together with wide viewport, this makes the page start zoomed out to fit the screen
        // width.
        webview.getSettings().setLoadWithOverviewMode(true);
        //获得焦点
        webview.requestFocus();
        // 支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A plain WebChromeClient is set so the page's JavaScript UI calls have a handler.
        WebChromeClient wvcc = new WebChromeClient();

        webview.setWebChromeClient(wvcc);
        webview.loadUrl(ApiUrl.baseUrl() + "views/share/mydj.html");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.navigation_bar_tv_right) {
            // The dialog shares the same URL the WebView loaded, with a fixed title, text and
            // icon.
            ShareDialog shareDialog = new ShareDialog(context, "安居帮上线 ，全城招募合伙人 ", " 钱联大舞台，有梦你就来，安居帮招募城市代理，维修师傅等，只要你有一技之长，那就快快加入吧！", R.mipmap.share_icon, ApiUrl.baseUrl() + "views/share/mydj.html");
            shareDialog.show();
        }
    }
}
