/*
 * Pull-to-refresh hook for CarTypeActivity that reloads the car-type list through branPresenter
 * for the activity's shopid.
 */
package app.repair.listener;

import com.jallalix.me.module.repair.CarTypeActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class CarTypeRefreshListener implements RefreshStartListener {

    public final CarTypeActivity activity;

    public CarTypeRefreshListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        // frame is not used, and shopid is read at the moment of the pull.
        activity.branPresenter.loadBranTail(activity.shopid);
    }

}
