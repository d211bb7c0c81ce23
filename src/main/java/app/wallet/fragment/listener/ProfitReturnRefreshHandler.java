/*
 * Forwards refresh events to ProfitReturnFragment.loadData. A pull-to-refresh start calls it with
 * true, and onRefresh calls it with false. The only state it keeps is the fragment it drives.
 */
package app.wallet.fragment.listener;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.module.wallet.fragment.ProfitReturnFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProfitReturnRefreshHandler implements RefreshListener {
    public final ProfitReturnFragment fragment;

    public ProfitReturnRefreshHandler(ProfitReturnFragment fragment) {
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
