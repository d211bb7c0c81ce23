/*
 * Routes refresh events to WithdrawRecordFragment.loadData. A pull-to-refresh start from
 * PtrFrameLayout passes true, and onRefresh passes false. The handler keeps no state other than
 * the fragment it forwards to.
 */
package app.wallet.fragment.listener;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.module.wallet.fragment.WithdrawRecordFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WithdrawRecordRefreshHandler implements RefreshListener {
    public final WithdrawRecordFragment fragment;

    public WithdrawRecordRefreshHandler(WithdrawRecordFragment fragment) {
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
