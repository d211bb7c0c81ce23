/*
 * Opens the product detail screen when an order item is tapped.
 */
package app.mall.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.module.mallact.OrderDetailActivity;

public class OrderItemClickListener implements AdapterView.OnItemClickListener {

  public final OrderDetailActivity activity;

  public OrderItemClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    Intent intent = new Intent(this.activity.context, ShopDetail.class);
    // The extra is the activity's ProductId, not a value from the tapped row, so every item opens
    // the same product.
    intent.putExtra("proId", this.activity.ProductId);
    this.activity.startActivity(intent);
  }

}
