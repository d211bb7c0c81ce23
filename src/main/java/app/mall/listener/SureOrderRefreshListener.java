/*
 * When a pull-to-refresh starts on SureOrderActivity, reloads the addresses through the activity's
 * RessPresenter, the same call that AddressListRefreshListener makes.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.SureOrderActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class SureOrderRefreshListener implements RefreshStartListener {
    public final SureOrderActivity activity;

    public SureOrderRefreshListener(SureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        activity.RessPresenter.loadAddresses();
    }
}
