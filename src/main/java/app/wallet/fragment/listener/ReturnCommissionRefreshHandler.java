/*
 * Bridges refresh events to ReturnCommissionFragment.loadData. A PtrFrameLayout pull-to-refresh
 * start passes true, and the separate onRefresh hook passes false. It holds nothing beyond the
 * fragment reference.
 */
package app.wallet.fragment.listener;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.module.wallet.fragment.ReturnCommissionFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ReturnCommissionRefreshHandler implements RefreshListener {
    public final ReturnCommissionFragment fragment;

    public ReturnCommissionRefreshHandler(ReturnCommissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.fragment.loadData(true);
    }

    @Override
    public void onRefresh() {
        this.fragment.loadData(false);
    }
}
