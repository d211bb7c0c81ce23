/*
 * Hosts a web page in AgentWeb inside ll_web_content, with its own title bar and optional save and
 * share buttons driven by intent extras. initData reads the extras, sets button visibility, builds
 * AgentWeb with ActivityWebClient and WebTitleCallback, loads the URL, exposes a PayJsInterface to
 * page scripts, and blocks mixed content on Lollipop and later. The key, activity-result, pause,
 * resume and destroy callbacks all forward to mAgentWeb, so they rely on initData having built it.
 * Back and close buttons let AgentWeb handle the back key first; share picks a dialog from
 * ShareInfo or, without it, from source.
 */
package com.jallalix.me.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ui.ActivityWebClient;
import app.common.ui.WebTitleCallback;
import app.dialog.ShareDialog;
import app.image.ImageLoader;
import app.payresult.PayJsInterface;

import com.just.library.AgentWeb;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.ShareInfo;

public class WebActivity extends BaseActivity implements View.OnClickListener {

    public AgentWeb mAgentWeb;
    public LinearLayout ll_web_content;
    public String absoluteURL;
    public boolean isShowShare;
    public boolean isShowSave;
    public ShareInfo shareInfo;
    public View view_offset;
    public View iv_back;
    public View tv_close;
    public TextView tv_title;
    public TextView tv_save;
    public TextView tv_share;
    /**
     * Set only by the six-argument start; when no ShareInfo was passed, share works only if this
     * is non-empty.
     */
    public String source;
    /**
     * Read by the share branch as the dialog content when no ShareInfo was passed.
     */
    public String StringTitle;
    public String viewUrl;


    /**
     * 加载链接
     *
     * @param context
     * @param absoluteURL 链接
     * @param isShowShare 是否显示分享
     * @param isShowSave  是否显示保存
     * @param shareInfo   分享内容
     */
    public static void start(Context context, String absoluteURL, boolean isShowShare, boolean isShowSave, ShareInfo shareInfo) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("absoluteURL", absoluteURL);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isShowSave", isShowSave);
        intent.putExtra("shareInfo", shareInfo);
        context.startActivity(intent);
    }

    /**
     * Same as the five-argument start plus a source tag.
     */
    public static void start(Context context, String absoluteURL, boolean isShowShare, boolean isShowSave, ShareInfo shareInfo, String source) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("absoluteURL", absoluteURL);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isShowSave", isShowSave);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//设置透明度
        // Keeps the keyboard hidden on entry and resizes the window when it appears, so the page
        // is not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void findViewsId() {
        view_offset = findViewById(R.id.view_offset);
        iv_back = findViewById(R.id.iv_back);
        tv_close = findViewById(R.id.tv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_share = (TextView) findViewById(R.id.tv_share);
        ll_web_content = (LinearLayout) findViewById(R.id.ll_web_content);
    }

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        initOffsetViewHeight(view_offset);
        absoluteURL = getIntent().getStringExtra("absoluteURL");
        source = getIntent().getStringExtra("source");
        // Both buttons default to hidden when the extras are missing.
        isShowShare = getIntent().getBooleanExtra("isShowShare", false);
        isShowSave = getIntent().getBooleanExtra("isShowSave", false);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        // Runs before AgentWeb is built, since it needs only the two flags.
        initShowUI();
        // The web view is placed full size inside ll_web_content, with a progress indicator, the
        // Client field as its WebViewClient, strict security mode, and page titles delivered to
        // WebTitleCallback.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebViewClient(Client)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setReceivedTitleCallback(new WebTitleCallback(this)).createAgentWeb()
                .ready()
                .go(absoluteURL);
        // Page scripts reach PayJsInterface through the global name "largePay".
        mAgentWeb.getWebCreator().get().addJavascriptInterface(new PayJsInterface(this), "largePay");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, secure pages may not load insecure subresources.
            mAgentWeb.getWebCreator().get().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    public void bindListener() {
        iv_back.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }


    private void initShowUI() {
        tv_save.setVisibility(isShowSave ? View.VISIBLE : View.GONE);
        tv_share.setVisibility(isShowShare ? View.VISIBLE : View.GONE);
    }

    /**
     * 网页的 WebViewClient
     */
    public WebViewClient Client = new ActivityWebClient(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, for example back moving through web history; only unhandled
        // keys reach the default handling.
        return mAgentWeb.handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results so AgentWeb can complete file uploads started by the page.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Pauses the web view before the activity itself pauses.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        // Resumes the web view along with the activity.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Releases the web view before the activity is destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_close:
                // Back and close behave the same: a synthesized back key-up goes to AgentWeb, and
                // only when it does not handle it does the activity go back.
                if (!mAgentWeb.handleKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
                    onBackPressed();
                }
                break;
            case R.id.tv_save:
                //保存网页截图
                ImageLoader.getInstance().captureView(context, mAgentWeb.getWebCreator().get());
                break;
            case R.id.tv_share:
                // With no ShareInfo and an empty source, the share button does nothing.
                if (shareInfo == null) {

                    if (!TextUtils.isEmpty(source)) {
                        Log.i("JDJD","1");
                        new ShareDialog(context,"示例应用帮助",StringTitle,R.mipmap.ic_launcher_round,viewUrl).show();
                    }
                } else {

                    // Without an image URL the dialog uses the local image resource id; otherwise
                    // it uses the remote image.
                    if (TextUtils.isEmpty(shareInfo.getImage())) {
                        Log.i("JDJD","2---"+shareInfo.toString());
                        new ShareDialog(context, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getImageResId(), shareInfo.getLink()).show();
                    } else {
                        Log.i("JDJD","3");
                        new ShareDialog(context, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getImage(), shareInfo.getLink()).show();
                    }
                }

                break;
        }

    }
}
