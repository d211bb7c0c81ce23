/*
 * When a pull-to-refresh starts in the address list, reloads the addresses through the activity's
 * RessPresenter. Nothing in the list is cleared first.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.AddressListActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.ui.refresh.RefreshStartListener;

public class AddressListRefreshListener implements RefreshStartListener {
    public final AddressListActivity activity;

    public AddressListRefreshListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frameLayout) {
        activity.RessPresenter.loadAddresses();
    }
}
