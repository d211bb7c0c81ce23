package com.jallalix.me.widget.refresh.listener;

import app.ui.refresh.RefreshStartListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新监听: a RefreshStartListener whose users only say what a pull refresh does, in
 * {@link #onRefresh(PtrFrameLayout)}.
 */
public abstract class PtrRefreshListener implements RefreshStartListener {

    /** 下拉刷新开始 */
    public abstract void onRefresh(PtrFrameLayout frame);

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        onRefresh(frame);
    }
}
