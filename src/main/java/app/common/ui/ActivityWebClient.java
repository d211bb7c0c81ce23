/*
 * Web client for WebActivity's page. It cancels any load that hits a certificate error and takes
 * over link navigation. Links load again in the same WebView, except those with one checked scheme
 * prefix, which are dropped.
 */
package app.common.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.me.module.common.activity.WebActivity;

public class ActivityWebClient extends WebViewClient {

    public final WebActivity activity;

    public ActivityWebClient(WebActivity activity) {
        this.activity = activity;
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // cancel() stops the load rather than proceeding past the certificate error.
        sslErrorHandler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean isCtripScheme;
        try {
            // startsWith throws on a null url. The catch then returns false, leaving the load to
            // the WebView itself.
            isCtripScheme = url.startsWith("ctrip://");
        } catch (Exception e) {
            return false;
        }
        // ctrip:// links are consumed without being loaded
        if (!isCtripScheme) {
            webView.loadUrl(url);
        }
        // Returning true tells the WebView the URL was handled here, whether it was reloaded
        // through loadUrl or dropped.
        return true;
    }
}
