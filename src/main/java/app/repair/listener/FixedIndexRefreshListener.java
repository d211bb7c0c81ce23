/*
 * Pull-to-refresh hook for FixedIndexActivity that reloads banner, home and notice data through
 * three separate presenters.
 */
package app.repair.listener;

import com.jallalix.me.module.repair.FixedIndexActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FixedIndexRefreshListener implements RefreshStartListener {

    public final FixedIndexActivity activity;

    public FixedIndexRefreshListener(FixedIndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPullStart(PtrFrameLayout frame) {
        // Each pull calls all three loaders in order (banner, home, then notices), and frame is
        // not used.
        activity.pairBannerPresenter.loadDexBanner();
        activity.homePresenter.loadHome();
        activity.noticePresenter.loadNoticedData();
    }

}
