/*
 * Hooks pull-to-refresh starts to the years fragment: every pull calls init, and YearsDataCallback
 * resets the refreshing state when loading ends either way.
 */
package app.news.callback;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.news.fragment.YearsFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class YearsRefreshHandler implements RefreshStartListener {
    public final YearsFragment yearsFragment;

    public YearsRefreshHandler(YearsFragment yearsFragment) {
        this.yearsFragment = yearsFragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout ptrFrameLayout) {
        yearsFragment.init();
    }
}
