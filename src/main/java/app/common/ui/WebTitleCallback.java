/*
 * Copies each received page title and the current URL into WebActivity fields, then shows the
 * title in the activity's title text view.
 */
package app.common.ui;

import android.text.TextUtils;
import android.webkit.WebView;

import com.just.library.ChromeClientCallbackManager;
import com.jallalix.me.module.common.activity.WebActivity;

public class WebTitleCallback implements ChromeClientCallbackManager.ReceivedTitleCallback {
    public final WebActivity activity;

    public WebTitleCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title and URL are stored even when empty, but an empty or null title leaves the text
        // view's previous text in place.
        activity.StringTitle = title;
        activity.viewUrl = view.getUrl();
        if (!TextUtils.isEmpty(title)) {
            activity.tv_title.setText(title);
        }
    }
}
