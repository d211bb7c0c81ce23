/*
 * Runs when the notice page finishes loading and only then shows the NoticeDialog window, keeping
 * web notices hidden until their content is ready.
 */
package app.dialog;

import android.webkit.WebView;

import com.jallalix.me.widget.MyWebView;

public class NoticeWebLoadListener implements MyWebView.OnLoadFinishListener {

    public final NoticeDialog dialog;

    public NoticeWebLoadListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView webView) {
        NoticeDialog.showSuperForWebView(dialog);
    }
}
