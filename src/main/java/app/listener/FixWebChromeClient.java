/*
 * Chrome client for FixDetailActivity's web view. It only passes progress changes to the default
 * WebChromeClient handling and does not read the stored activity.
 */
package app.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jallalix.anew.activity.FixDetailActivity;

public class FixWebChromeClient extends WebChromeClient {
    public final FixDetailActivity activity;

    public FixWebChromeClient(FixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
