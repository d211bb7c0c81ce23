package app.news.callback;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.news.fragment.TodaysFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh start hook for the today view; every pull reruns the fragment's init.
 */
public class TodaysRefreshHandler implements RefreshStartListener {
    public final TodaysFragment todaysFragment;

    public TodaysRefreshHandler(TodaysFragment todaysFragment) {
        this.todaysFragment = todaysFragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout ptrFrameLayout) {
        todaysFragment.init();
    }
}
