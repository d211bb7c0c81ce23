/*
 * Click handler for a goods row. It opens OrderDetailActivity from the row's context and passes
 * the id of the row's order as the "OrderId" extra, so every product of one order opens the same
 * detail screen.
 */
package app.mall.order.widget;

import android.content.Intent;
import android.view.View;

import com.jallalix.me.module.mallact.OrderDetailActivity;

public class OpenDetailListener implements View.OnClickListener {

    public final OrderGoodsItem item;

    public OpenDetailListener(OrderGoodsItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(OrderGoodsItem.getContext(item), OrderDetailActivity.class);
        intent.putExtra("OrderId", OrderGoodsItem.getOrder(item).getOrderId());

        OrderGoodsItem.getContext(item).startActivity(intent);

    }
}
