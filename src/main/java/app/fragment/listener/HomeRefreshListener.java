/*
 * When a pull-to-refresh starts, reloads the home sections: banners, home data, the fragment's own
 * data and ads, and the signed-in check.
 */
package app.fragment.listener;

import app.ui.refresh.RefreshStartListener;
import com.jallalix.anew.fragment.getHomeFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeRefreshListener implements RefreshStartListener {

    public final getHomeFragment fragment;

    public HomeRefreshListener( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        // The five loads are issued back to back; none waits for another.
        fragment.pairBannerPresenter.loadDexBanner();
        fragment.homePresenter.loadHome();
        fragment.getData();
        fragment.getAds();
        fragment.signedPresenter.checkSigned();
    }

}
