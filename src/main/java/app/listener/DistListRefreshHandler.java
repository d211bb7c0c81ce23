/*
 * Maps both refresh events of a DistListPage to getData: the pull-down start on the PtrFrameLayout
 * passes true, and the onRefresh event passes false.
 */
package app.listener;

import com.jallalix.anew.activity.DistListPage;

import app.ui.refresh.RefreshListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 描述:分销中心刷新处理
 */

public class DistListRefreshHandler implements RefreshListener {
    public final DistListPage page;

    public DistListRefreshHandler(DistListPage p) {
        this.page = p;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        page.getData(true);
    }

    @Override
    public void onRefresh() {
        page.getData(false);
    }
}
