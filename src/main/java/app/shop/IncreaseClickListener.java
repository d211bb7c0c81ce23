/*
 * Click handler for a cart product's plus button. It forwards the bind-time positions, the
 * quantity view and the row's current checked state to the owner's actionListener.doIncrease.
 */
package app.shop;

import android.view.View;

/**
 * 商品数量加一
 */
public class IncreaseClickListener implements View.OnClickListener {
    public final int groupPosition;
    public final int childPosition;
    public final ExpandableCartAdapter.ProductViewHolder holder;
    public final ExpandableCartAdapter owner;


    public IncreaseClickListener(ExpandableCartAdapter owner, int groupPosition, int childPosition, ExpandableCartAdapter.ProductViewHolder holder) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's checkbox is read on each click, so the state passed on matches the row as
        // it is shown at that moment.
        owner.actionListener.doIncrease(groupPosition, childPosition, holder.godNumView, holder.checkBox.isChecked());
    }
}
