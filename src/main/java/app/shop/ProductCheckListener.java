/*
 * Click handler for a single product's checkbox in the cart list. It stores the new checked state
 * on the product, mirrors it onto the row holder's checkbox, and reports the group position, child
 * position and state to the owner's checkListener.
 */
package app.shop;

import android.view.View;
import android.widget.CheckBox;

import com.jallalix.me.model.mall.ExpanCartDatas;

public class ProductCheckListener implements View.OnClickListener {

    public final ExpandableCartAdapter.ProductViewHolder holder;
    public final int groupPosition;
    public final int childPosition;
    public final ExpanCartDatas.ShopProduct product;
    public final ExpandableCartAdapter owner;

    public ProductCheckListener(ExpandableCartAdapter owner, ExpanCartDatas.ShopProduct product, ExpandableCartAdapter.ProductViewHolder holder, int groupPosition, int childPosition) {
        this.owner = owner;
        this.product = product;
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;

    }

    @Override
    public void onClick(View v) {
        // v must be a CheckBox, and it has already toggled by the time onClick runs.
        CheckBox checkBox = (CheckBox) v;
        product.setChoosed(checkBox.isChecked());
        // The holder's box is set explicitly because it may be a different view from the one that
        // was clicked.
        holder.checkBox.setChecked(checkBox.isChecked());
        // The model and the holder's checkbox are updated before the owner is told, so checkChild
        // sees the new state.
        owner.checkListener.checkChild(groupPosition, childPosition, checkBox.isChecked());
    }
}
