/*
 * Handles pull-to-refresh for the generalize fragment: each pull asks the fragment's index
 * presenter to reload data for the logged-in user, or ends the refresh at once when nobody is
 * logged in.
 */
package app.generalize.listener;

import com.jallalix.me.application.App;
import com.jallalix.me.module.generalize.fragment.GeneralizeFragment;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class GeneralizeRefreshListener implements RefreshStartListener {
    public final GeneralizeFragment fragment;

    public GeneralizeRefreshListener(GeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each pull reloads the index for the logged-in user. Without login info the pull just ends.
     */
    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        if (App.getInstance().getLoginInfo() == null) {
            // No request is sent on this path, so the refresh is ended here rather than waiting on
            // a response.
            frameLayout.refreshComplete();
            return;
        }
        fragment.generalizeIndexDataPresenter.loadGeneralizeIndex(App.getInstance().getLoginInfo().getId());
    }
}
