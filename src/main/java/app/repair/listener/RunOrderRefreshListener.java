/*
 * Pull-to-refresh hook for RunOrderTail that reloads the order through infoPresenter using the
 * tail's OrderId.
 */
package app.repair.listener;

import com.jallalix.me.module.repair.RunOrderTail;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class RunOrderRefreshListener implements RefreshStartListener {

    public final RunOrderTail tail;

    public RunOrderRefreshListener(RunOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        // OrderId is read at pull time, so a changed id is used on the next refresh.
        tail.infoPresenter.loadRunOrder(tail.OrderId);
    }

}
