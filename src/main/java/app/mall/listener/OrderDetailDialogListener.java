/*
 * Pay window callback for order detail. A successful payment reloads the order by OrderId, a
 * failed one does nothing, and closing the window clears isShow.
 */
package app.mall.listener;

import app.listener.PayWindow;

import com.jallalix.me.module.mallact.OrderDetailActivity;

public class OrderDetailDialogListener implements PayWindow.PayCallback {

  public final OrderDetailActivity activity;

  public OrderDetailDialogListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPayResult(boolean result) {
    if (result) {
      this.activity.TailPresenter.loadDetail(this.activity.OrderId);
    }
  }

  @Override
  public void onDismiss() {
    this.activity.isShow = false;
  }

}
