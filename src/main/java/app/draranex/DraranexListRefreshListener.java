/*
 * Pull-to-refresh handler for DraranexListActivity. It asks the list presenter to reload the
 * logged-in user's list.
 */
package app.draranex;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.application.App;
import com.jallalix.me.module.finance.DraranexListActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DraranexListRefreshListener implements RefreshStartListener {

    public final DraranexListActivity activity;

    public DraranexListRefreshListener(DraranexListActivity activity) {
        this.activity = activity;
    }

    /**
     * Without a logged-in user the pull ends at once through refreshComplete. Otherwise the data
     * arrives later through the presenter's callback.
     */
    @Override
    public void onPullStart(PtrFrameLayout frame) {
        if (App.getInstance().getLoginInfo() == null) {
            frame.refreshComplete();
            return;
        }
        activity.listPresenter.fetchDraranexList(App.getInstance().getLoginInfo().getId());
    }
}
