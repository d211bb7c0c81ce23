// Stand-in for AgentWeb 1.x/2.x (com.just.library, not served by any registry): holds the page
// title callback that AgentWeb's WebChromeClient calls.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    private ReceivedTitleCallback mReceivedTitleCallback;

    public ReceivedTitleCallback getReceivedTitleCallback() {
        return mReceivedTitleCallback;
    }

    public ChromeClientCallbackManager setReceivedTitleCallback(ReceivedTitleCallback receivedTitleCallback) {
        mReceivedTitleCallback = receivedTitleCallback;
        return this;
    }

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
