/*
 * Connects the coupon list page's pull-to-refresh to its loader: when a pull starts, the page
 * reloads its coupon list with getData(true).
 */
package app.listener;

import com.jallalix.anew.activity.CoupListPage;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * CoupListPage 下拉刷新监听
 */
public class CoupListRefreshListener implements RefreshStartListener {
    public final CoupListPage page;

    public CoupListRefreshListener(CoupListPage coupListPage) {
      this.page=coupListPage;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        page.getData(true);
    }
}
