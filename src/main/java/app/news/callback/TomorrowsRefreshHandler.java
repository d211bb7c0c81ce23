/*
 * Routes each pull-to-refresh start to the tomorrows fragment's init; TomorrowsDataCallback sets
 * the fragment's refreshing state back to false once loading succeeds or fails.
 */
package app.news.callback;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.news.fragment.TomorrowsFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TomorrowsRefreshHandler implements RefreshStartListener {
    public final TomorrowsFragment tomorrowsFragment;

    public TomorrowsRefreshHandler(TomorrowsFragment tomorrowsFragment) {
        this.tomorrowsFragment = tomorrowsFragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout ptrFrameLayout) {
        tomorrowsFragment.init();
    }
}
