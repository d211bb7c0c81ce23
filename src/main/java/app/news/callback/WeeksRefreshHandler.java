/*
 * Forwards each pull-to-refresh start to the weeks fragment's init; WeeksDataCallback clears the
 * refreshing state once a load succeeds or fails.
 */
package app.news.callback;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.news.fragment.WeeksFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WeeksRefreshHandler implements RefreshStartListener {
    public final WeeksFragment weeksFragment;

    public WeeksRefreshHandler(WeeksFragment weeksFragment) {
        this.weeksFragment = weeksFragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout ptrFrameLayout) {
        weeksFragment.init();
    }
}
