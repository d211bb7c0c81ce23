package app.fragment.listener;

import com.jallalix.anew.fragment.getHomeFragment;

/**
 * Holds the home fragment; OnBannerClick(int) ignores the position and does nothing.
 */
public class HomeEmptyCallback implements com.youth.banner.listener.OnBannerClickListener {

    public final getHomeFragment fragment;

    public HomeEmptyCallback( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void OnBannerClick(int position) {
    }

}
