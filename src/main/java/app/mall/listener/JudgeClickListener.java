/*
 * Opens JudgeActivity for the order shown on the detail screen, passing the order id and the
 * fields of the activity's nProduct in a Bundle.
 */
package app.mall.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallalix.me.module.mallact.JudgeActivity;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class JudgeClickListener implements View.OnClickListener {

    public final OrderDetailActivity activity;

    public JudgeClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {  //订单评论
        Intent intent = new Intent(activity.context, JudgeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", activity.OrderId);
        bundle.putInt("ProductId", activity.nProduct.getProductId());
        bundle.putString("ProductName", activity.nProduct.getProductName());
        bundle.putString("SpecificationsName", activity.nProduct.getSpecificationsName());
        bundle.putString("ProductImage", activity.nProduct.getProductImage());
        // BuyPrice and BuyCount are converted to strings here, while ProductId goes in as an int,
        // so the receiver must read each one with the matching getter.
        bundle.putString("BuyPrice", activity.nProduct.getBuyPrice() + "");
        bundle.putString("BuyCount", activity.nProduct.getBuyCount() + "");
        intent.putExtras(bundle);
        activity.context.startActivity(intent);
    }
}
