/*
 * Refresh callbacks: one takes the pull-to-refresh frame, the other takes no arguments.
 */
package app.ui.refresh;

import in.srain.cube.views.ptr.PtrFrameLayout;

/*
 * 刷新监听器封装
 */
public interface RefreshListener {
    void onRefreshBegin(PtrFrameLayout frame);

    void onRefresh();
}
