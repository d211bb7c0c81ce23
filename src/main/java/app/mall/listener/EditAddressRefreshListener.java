/*
 * Pull-to-refresh hook for the address editor. It ends the refreshing state as soon as a pull
 * starts, so the header springs back without reloading anything.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.EditRessActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class EditAddressRefreshListener implements RefreshStartListener {

  public final EditRessActivity activity;

  public EditAddressRefreshListener(EditRessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullStart(PtrFrameLayout frameLayout) {
    this.activity.ptr_index_scroll.setRefreshing(false);
  }

}
