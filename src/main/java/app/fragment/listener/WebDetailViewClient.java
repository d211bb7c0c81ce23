/*
 * WebViewClient for WebDetailFragment that keeps navigation inside the fragment's webview: each
 * link load is sent to fragment.webview and reported as handled. Page start and error events keep
 * the base WebViewClient behaviour.
 */
package app.fragment.listener;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallalix.anew.fragment.WebDetailFragment;

public class WebDetailViewClient extends WebViewClient {
     public final WebDetailFragment fragment;

     public WebDetailViewClient(WebDetailFragment fragment) {
         this.fragment = fragment;
     }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getContentHeight();
        fragment.getActivity();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap facicon) {
        super.onPageStarted(view, url, facicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the app took over the load, so this explicit loadUrl is
        // what actually opens the link.
        fragment.webview.loadUrl(url);
        return true;
    }
}
