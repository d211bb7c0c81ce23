/*
 * Click handler for a favourite item's checkbox: it copies the box's new state into the product,
 * then tells the activity which group position changed.
 */
package app.mall.listener;

import android.view.View;
import android.widget.CheckBox;

import com.jallalix.me.model.mall.CollectListDatas;
import com.jallalix.me.module.mallact.CollectListActivity;

public class CollectCheckListener implements View.OnClickListener {

  public final CollectListActivity.CollectListAdapter owner;
  public final CollectListDatas.Product product;
  public final int position;

  public CollectCheckListener(CollectListActivity.CollectListAdapter owner, CollectListDatas.Product product, int position) {
    this.owner = owner;
    this.product = product;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    this.product.setChoosed(((CheckBox) v).isChecked());
    // The product is updated first, so it already holds the new state when checkGroup runs.
    this.owner.activity.checkGroup(this.position, ((CheckBox) v).isChecked());
  }

}
