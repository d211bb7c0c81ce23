/*
 * Title callback for SkipWebView's page. A non-empty preset TVtitle always takes priority and is
 * shown in tv_title. Otherwise the page title is shown, and an empty page title leaves tv_title
 * unchanged.
 */
package app.repair.mend.listener;

import android.text.TextUtils;
import android.webkit.WebView;

import com.just.library.ChromeClientCallbackManager;
import com.jallalix.me.module.repair.mend.SkipWebView;

public class WebTitleCallback implements ChromeClientCallbackManager.ReceivedTitleCallback {
    private final SkipWebView view;

    public WebTitleCallback(SkipWebView view) {
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // this.view is the SkipWebView field, and the WebView parameter shares its name.
        if (!TextUtils.isEmpty(this.view.TVtitle)) {
            this.view.tv_title.setText(this.view.TVtitle);
        } else {
            if(!TextUtils.isEmpty(title)){
                this.view.tv_title.setText(title);
            }
        }
    }
}
