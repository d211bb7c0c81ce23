/*
 * Pull-to-refresh hook for the address screen: each pull asks the activity's presenter to load the
 * addresses again.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.ManAddressActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新地址列表
 */
public class AddressRefreshListener implements RefreshStartListener {

  public final ManAddressActivity activity;

  public AddressRefreshListener(ManAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullStart(PtrFrameLayout frameLayout) {
    this.activity.RessPresenter.loadAddresses();
  }

}
