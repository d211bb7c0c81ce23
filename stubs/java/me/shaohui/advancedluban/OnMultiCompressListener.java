// Stand-in for AdvancedLuban (me.shaohui.advancedluban.OnMultiCompressListener), not served by any registry.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

/** Result of compressing several images, in the order given; called on the main thread. */
public interface OnMultiCompressListener {
    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
