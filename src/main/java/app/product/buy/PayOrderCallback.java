/*
 * Reacts to a successful payment. It opens the bill detail for the activity's order, then closes
 * any open product detail and web screens through AppManager, and finally finishes the payment
 * screen itself. Only the success case is handled here.
 */
package app.product.buy;

import com.jallalix.pay.ResultListener;
import com.jallalix.pay.ApiResult;

import com.jallalix.me.module.bill.BillDetailActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.product.activity.PayOrderActivity;
import com.jallalix.me.module.product.activity.ProductDetailActivity;
import com.jallalix.me.util.AppManager;

public class PayOrderCallback implements ResultListener<ApiResult> {

    public final PayOrderActivity activity;

    public PayOrderCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(ApiResult result) {
        BillDetailActivity.start(activity.context, activity.orderId);
        AppManager.getAppManager().finishActivity(ProductDetailActivity.class);
        AppManager.getAppManager().finishActivity(WebActivity.class);
        activity.finish();
    }
}
