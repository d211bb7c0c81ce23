/*
 * Answers a pull on the NewsDreamActivity refresh layout by ending the refresh at once, without
 * loading anything, so the pull gesture only springs back.
 */
package app.news.ui;

import com.jallalix.me.module.news.activity.NewsDreamActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class DreamRefreshHandler implements RefreshStartListener {

    public final NewsDreamActivity activity;

    public DreamRefreshHandler(NewsDreamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        //pulltorefreshview refresh over.
        activity.ptr_index_scroll.refreshComplete(false);
    }
}
