/*
 * After a successful payment from order detail, opens the order list and finishes the detail
 * activity, so back no longer returns to it.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.OrderDetailActivity;
import com.jallalix.me.module.mallact.OrderListActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class OrderDetailSuccessListener implements ResultListener<ApiResult> {

  public final OrderDetailActivity activity;

  public OrderDetailSuccessListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(ApiResult result) {
    OrderListActivity.start(this.activity.context);
    this.activity.finish();
  }

}
