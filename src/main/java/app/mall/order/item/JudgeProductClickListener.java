/*
 * Click handler that opens JudgeActivity for the product currently selected on an OrderItemBase
 * owner. It sends the same extras under the same keys as the order-row judge handler.
 */
package app.mall.order.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallalix.me.module.mallact.JudgeActivity;

public class JudgeProductClickListener implements View.OnClickListener {
    public final OrderItemBase owner;
    public final Context context;
    public final String orderId;

    public JudgeProductClickListener(OrderItemBase owner, Context context, String orderId) {
        this.owner = owner;
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, JudgeActivity.class);
        Bundle b = new Bundle();
        b.putString("OrderId", orderId);
        // The selected product is looked up again for each extra at click time, not at
        // construction, so every value reflects what the owner has selected when the button is
        // pressed.
        b.putInt("ProductId", OrderItemBase.getSelectedProduct(owner).getProductId());
        b.putString("ProductName", OrderItemBase.getSelectedProduct(owner).getProductName());
        b.putString("SpecificationsName", OrderItemBase.getSelectedProduct(owner).getSpecificationsName());
        b.putString("SpecificationImage", OrderItemBase.getSelectedProduct(owner).getSpecificationsImage());
        // Appending "" turns price and count into strings, matching the string extras the other
        // judge handler sends.
        b.putString("BuyPrice", OrderItemBase.getSelectedProduct(owner).getBuyPrice() + "");
        b.putString("BuyCount", OrderItemBase.getSelectedProduct(owner).getBuyCount() + "");
        intent.putExtras(b);
        context.startActivity(intent);
    }
}
