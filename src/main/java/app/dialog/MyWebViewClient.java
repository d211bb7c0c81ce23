/*
 * Passes page-finished events to MyWebView's optional load-finish listener and decides how link
 * clicks load. http and https links stay in this view, tel: links hand their digits to the web
 * event, and every other scheme goes nowhere.
 */
package app.dialog;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.me.util.RegexUtil;
import com.jallalix.me.widget.MyWebView;

/**
 * 控制webview跳转返回
 */

public class MyWebViewClient extends WebViewClient {

    public final MyWebView webView;

    public MyWebViewClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (MyWebView.getLoadFinishListener(webView) != null) {
            MyWebView.getLoadFinishListener(webView).onPageFinished(view);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty url returns false, leaving the WebView to handle it itself.
        if (TextUtils.isEmpty(url)) return false;
        // The link is loaded in this same view, and returning true stops the system from handing
        // it to another app.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return true;
        } else if (url.startsWith("tel:")) {
            //监听电话拨打
            if (MyWebView.getWebEvent(webView) != null)
                MyWebView.getWebEvent(webView).onUrlLoad(RegexUtil.getNumStr(url));
        }
        // Returning true for tel: and for any other scheme cancels the navigation inside the
        // WebView.
        return true;
    }
}
