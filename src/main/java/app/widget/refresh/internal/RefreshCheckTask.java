/*
 * Runnable that calls BasePtrLayout.runSuperDelayed on its layout only when a refresh or loading
 * listener is set; a layout with neither listener skips the call.
 */
package app.widget.refresh.internal;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;

public class RefreshCheckTask implements Runnable {
    public final BasePtrLayout ptrLayout;

    public RefreshCheckTask(BasePtrLayout ptrLayout) {
        this.ptrLayout = ptrLayout;
    }

    @Override
    public void run() {
        if (BasePtrLayout.getOnLoadingListener(ptrLayout) != null
                || BasePtrLayout.getOnRefreshListener(ptrLayout) != null) {
            BasePtrLayout.runSuperDelayed(ptrLayout);
        }
    }
}
