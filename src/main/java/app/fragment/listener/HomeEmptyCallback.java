package app.fragment.listener;

import com.jallalix.anew.fragment.getHomeFragment;

/**
 * Holds the home fragment; a(int) ignores the position and does nothing.
 */
public class HomeEmptyCallback implements c.p.a.a.a_2 {

    public final getHomeFragment fragment;

    public HomeEmptyCallback( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void a(int position) {
    }

}
