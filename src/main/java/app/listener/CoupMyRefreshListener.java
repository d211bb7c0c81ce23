/*
 * Pull-to-refresh listener for the user's own coupons on the coupon list page; a pull start calls
 * MyData(true) on that page.
 */
package app.listener;

import com.jallalix.anew.activity.CoupListPage;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class CoupMyRefreshListener implements RefreshStartListener {

    public final CoupListPage page;

    public CoupMyRefreshListener(CoupListPage coupListPage) {
        this.page=coupListPage;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        page.MyData(true);
    }
}
