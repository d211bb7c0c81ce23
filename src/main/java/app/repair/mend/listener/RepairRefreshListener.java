/*
 * Pull-to-refresh hook for the order screen. It logs the current orderid and reloads that order
 * through the screen's presenter.
 */
package app.repair.mend.listener;

import android.util.Log;

import com.jallalix.me.module.repair.mend.RepairOrderTail;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 修复刷新开始监听器
 */
public class RepairRefreshListener implements RefreshStartListener {

    public final RepairOrderTail tail;

    public RepairRefreshListener(RepairOrderTail tail) {
        this.tail = tail;
    }

    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        Log.i("DJDJJDJ", "ptr_index_scroll--" + tail.orderid);
        tail.orderPresenter.loadOrderTail(tail.orderid);
    }
}
