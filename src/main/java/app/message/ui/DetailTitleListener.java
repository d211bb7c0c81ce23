/*
 * Copies each page title reported by the web view's chrome client into the detail screen's
 * navigation bar.
 */
package app.message.ui;

import android.text.TextUtils;
import android.webkit.WebView;

import com.just.library.ChromeClientCallbackManager;
import com.jallalix.me.module.message.MessageDetailActivity;

public class DetailTitleListener implements ChromeClientCallbackManager.ReceivedTitleCallback {
    public final MessageDetailActivity activity;

    public DetailTitleListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String tit) {
        // TextUtils.isEmpty is true for null or zero length, so such titles are skipped and the
        // bar keeps its previous title.
        if (!TextUtils.isEmpty(tit)) {
            activity.navigationbar.setTitle(tit);
        }
    }
}
