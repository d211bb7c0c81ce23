/*
 * Forwards WebView page progress to MyWebView's progress bar and page titles to its optional title
 * callback, reaching both through MyWebView's static getters.
 */
package app.dialog;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jallalix.me.widget.MyWebView;

/**
 * 控制进度条
 */

public class MyWebChromeClient extends WebChromeClient {

    public final MyWebView webView;

    public MyWebChromeClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A value of 100 hides the bar, and anything below 100 updates it and shows it, so each
        // new load makes the bar reappear. Values above 100 change nothing.
        if (newProgress == 100) {
            MyWebView.getProgressBar(webView).setVisibility(View.GONE);
        } else if (newProgress < 100) {
            MyWebView.getProgressBar(webView).setProgress(newProgress);
            MyWebView.getProgressBar(webView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (MyWebView.getTitleCallback(webView) != null) {
            MyWebView.getTitleCallback(webView).onReceiveTitle(view, title);
        }
    }
}
