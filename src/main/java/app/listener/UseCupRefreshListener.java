/*
 * On pull-to-refresh, asks UseCupActivity to reload its coupons through getData(true). The refresh
 * frame is not completed here.
 */
package app.listener;

import app.ui.refresh.RefreshStartListener;
import com.jallalix.anew.activity.UseCupActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UseCupRefreshListener implements RefreshStartListener {

    public final UseCupActivity activity;

    public UseCupRefreshListener(UseCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        activity.getData(true);
    }
}
