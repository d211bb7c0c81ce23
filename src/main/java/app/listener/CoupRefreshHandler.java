/*
 * Pull-to-refresh handler that calls getData(true) on its SueedCoup activity as soon as the user
 * starts pulling the PtrFrameLayout.
 */
package app.listener;

import com.jallalix.anew.activity.SueedCoup;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class CoupRefreshHandler implements RefreshStartListener {
    public final SueedCoup coup;

    public CoupRefreshHandler(SueedCoup c) {
        this.coup = c;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        coup.getData(true);
    }
}
