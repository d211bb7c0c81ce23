/*
 * Pull-to-refresh hook for the order detail screen: each pull reloads the current order through
 * the activity's presenter, using its OrderId.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.OrderDetailActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrderDetailRefreshListener implements RefreshStartListener {

  public final OrderDetailActivity activity;

  public OrderDetailRefreshListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullStart(PtrFrameLayout frameLayout) {
    this.activity.TailPresenter.loadDetail(this.activity.OrderId);
  }

}
