package app.listener;

import com.jallalix.anew.activity.RobOrder;

import app.ui.refresh.RefreshListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class RobOrderRefreshListener implements RefreshListener{
    public final RobOrder order;

    public RobOrderRefreshListener(RobOrder robOrder) {
          this.order=robOrder;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull start passes true to getData; onRefresh passes false.
        order.getData(true);
    }

    @Override
    public void onRefresh() {
        order.getData(false);
    }
}
