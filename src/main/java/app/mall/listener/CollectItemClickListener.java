/*
 * Opens the product detail screen for a tapped favourite row.
 */
package app.mall.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.me.module.mallact.CollectListActivity;

public class CollectItemClickListener implements View.OnClickListener {

  public final CollectListActivity.CollectListAdapter owner;
  public final int position;

  public CollectItemClickListener(CollectListActivity.CollectListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(this.owner.activity.context, ShopDetail.class);
    // The row is looked up in the adapter's data at click time, not at bind time. Its product id
    // is sent under the "proId" extra.
    intent.putExtra("proId", this.owner.datas.get(this.position).getProduct().getProductId());
    this.owner.activity.startActivity(intent);
  }

}
