/*
 * Pull-to-refresh hook that ends the refresh as soon as the pull starts, calling
 * refreshComplete(false) on the scroll frame without loading anything, so the pull only springs
 * back.
 */
package app.news.ui;

import com.jallalix.me.module.news.activity.NewsCardActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class NewsCardRefreshListener implements RefreshStartListener {
    public final NewsCardActivity activity;

    public NewsCardRefreshListener(NewsCardActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        activity.ptr_index_scroll.refreshComplete(false);
    }
}
