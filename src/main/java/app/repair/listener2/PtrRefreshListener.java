/*
 * Pull-to-refresh start handler for FootOrderFragment. When no one is logged in it ends the
 * refresh at once; otherwise it turns off load-more and asks userPresenter for the user's info.
 */
package app.repair.listener2;

import com.jallalix.me.application.App;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrRefreshListener implements RefreshStartListener {
    private final FootOrderFragment fragment;

    public PtrRefreshListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        if (App.getInstance().getLoginInfo() == null) {
            // No request is made in this case, so the header must be finished here or it would
            // stay in its refreshing state.
            frame.refreshComplete();
            return;
        }
        fragment.ptr_index_scroll.setLoadMoreEnable(false);
        //获取用戶信息
        fragment.userPresenter.loadUserInfo(App.getInstance().getLoginInfo().getId());
    }
}
