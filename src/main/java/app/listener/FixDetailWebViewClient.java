/*
 * WebView client for the fix detail screen that keeps navigation inside the activity's own
 * webview; its other overrides defer to the base behaviour.
 */
package app.listener;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.anew.activity.FixDetailActivity;

/**
 * @des 加载content 的listener
 */
public class FixDetailWebViewClient extends WebViewClient {
    private final FixDetailActivity activity;

    public FixDetailWebViewClient(FixDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        view.getContentHeight();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true tells the WebView the app has handled the URL itself, so a link never
        // opens in an outside browser and is loaded into activity.webview instead.
        activity.webview.loadUrl(url);
        return true;
    }
}
