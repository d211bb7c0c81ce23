/*
 * After a successful payment on order confirmation, opens the order list and finishes the
 * confirmation activity.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.OrderListActivity;
import com.jallalix.me.module.mallact.SureOrderActivity;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

public class SureOrderSuccessListener implements ResultListener<ApiResult> {

  public final SureOrderActivity activity;

  public SureOrderSuccessListener(SureOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess(ApiResult result) {
    OrderListActivity.start(this.activity.context);
    this.activity.finish();
  }

}
