/*
 * Connects the pull-to-refresh gesture to the months fragment: each pull start calls its init, and
 * MonthsDataCallback clears the refreshing state on success or failure.
 */
package app.news.callback;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.news.fragment.MonthsFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MonthsRefreshHandler implements RefreshStartListener {
    public final MonthsFragment monthsFragment;

    public MonthsRefreshHandler(MonthsFragment monthsFragment) {
        this.monthsFragment = monthsFragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout ptrFrameLayout) {
        monthsFragment.init();
    }
}
