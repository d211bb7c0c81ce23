package app.ui.refresh;

import in.srain.cube.views.ptr.PtrFrameLayout;

/*
 * 刷新启动监听
 */
public interface RefreshStartListener {
    /**
     * 开始刷新时回调
     */
    void onPullStart(PtrFrameLayout frame);
}
