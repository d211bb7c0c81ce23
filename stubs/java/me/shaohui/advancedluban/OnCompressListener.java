// Stand-in for AdvancedLuban (me.shaohui.advancedluban.OnCompressListener), not served by any registry.
package me.shaohui.advancedluban;

import java.io.File;

/** Result of compressing one image; called on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
