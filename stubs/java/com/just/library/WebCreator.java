// Stand-in for AgentWeb 1.x/2.x (com.just.library, not served by any registry): gives access to
// the WebView that AgentWeb created.
package com.just.library;

import android.webkit.WebView;

public interface WebCreator {
    WebView get();
}
