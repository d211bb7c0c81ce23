/*
 * Click handler for a cart product's minus button. It forwards the positions captured at bind
 * time, the quantity view and the row's current checked state to the owner's
 * actionListener.doDecrease.
 */
package app.shop;

import android.view.View;

/**
 * 数量减一监听器
 */
public class DecreaseClickListener implements View.OnClickListener {
    public final int groupPosition;
    public final int childPosition;
    public final ExpandableCartAdapter.ProductViewHolder holder;
    public final ExpandableCartAdapter owner;

    public DecreaseClickListener(ExpandableCartAdapter owner, int groupPosition, int childPosition, ExpandableCartAdapter.ProductViewHolder holder) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The checked state is read when the click happens, not when the listener is built.
        // godNumView is passed so the receiver can update the shown quantity.
        owner.actionListener.doDecrease(groupPosition, childPosition, holder.godNumView, holder.checkBox.isChecked());
    }
}
