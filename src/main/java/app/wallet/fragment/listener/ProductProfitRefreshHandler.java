/*
 * Bridges refresh events to ProductProfitFragment.loadData. A pull-to-refresh start from
 * PtrFrameLayout calls it with true, and the plain onRefresh hook calls it with false. It holds no
 * state beyond the fragment reference.
 */
package app.wallet.fragment.listener;

import app.ui.refresh.RefreshListener;

import com.jallalix.me.module.wallet.fragment.ProductProfitFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProductProfitRefreshHandler implements RefreshListener {
    public final ProductProfitFragment fragment;

    public ProductProfitRefreshHandler(ProductProfitFragment fragment) {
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
