// Stand-in for AgentWeb 1.x/2.x (com.just.library, not served by any registry): passes the
// host's lifecycle on to AgentWeb's WebView.
package com.just.library;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
