/*
 * Chrome client for WebDetailFragment whose progress updates go only to the base WebChromeClient;
 * nothing in the fragment is updated.
 */
package app.fragment.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jallalix.anew.fragment.WebDetailFragment;

public class WebDetailChromeClient extends WebChromeClient {
    public final WebDetailFragment fragment;

    public WebDetailChromeClient(WebDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
