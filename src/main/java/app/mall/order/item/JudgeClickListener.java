/*
 * Click handler that opens JudgeActivity for one product of an order. It packs the order id and
 * the product's id, name, specification name, image, price and count into the intent extras.
 */
package app.mall.order.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.module.mallact.JudgeActivity;

public class JudgeClickListener implements View.OnClickListener {
    public final OrderListItem owner;
    public final Context context;
    public final String orderId;
    public final AllOrderStaData.Data.Products product;

    public JudgeClickListener(OrderListItem owner, Context context, String orderId, AllOrderStaData.Data.Products product) {
        this.owner = owner;
        this.context = context;
        this.orderId = orderId;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.context, JudgeActivity.class);
        Bundle b = new Bundle();
        // Extras are looked up by key, so these key strings must match the ones the receiving
        // activity reads.
        b.putString("OrderId", this.orderId);
        b.putInt("ProductId", this.product.getProductId());
        b.putString("ProductName", this.product.getProductName());
        b.putString("SpecificationsName", this.product.getSpecificationsName());
        b.putString("SpecificationImage", this.product.getSpecificationsImage());
        // Price and count go in as their String.valueOf text rather than as numeric extras; the
        // StringBuilder wrapper does not change that text.
        b.putString("BuyPrice", new StringBuilder(String.valueOf(this.product.getBuyPrice())).toString());
        b.putString("BuyCount", new StringBuilder(String.valueOf(this.product.getBuyCount())).toString());
        intent.putExtras(b);
        this.context.startActivity(intent);
    }
}
