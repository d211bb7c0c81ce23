/*
 * Click handler that leaves the spec-editing state of a cart product row. It shows firstLayout,
 * hides secondLayout, then calls the owner's doIncrease and prepareUpdate with the positions
 * captured at bind time.
 */
package app.shop;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {
    public final ExpandableCartAdapter.ProductViewHolder holder;
    public final int groupPosition;
    public final int childPosition;
    public final ExpandableCartAdapter owner;

    public ExpandClickListener(ExpandableCartAdapter owner, ExpandableCartAdapter.ProductViewHolder holder, int groupPosition, int childPosition) {
        this.owner = owner;
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // These two lines undo the change that ToggleTextListener makes, bringing the row back to
        // its normal layout.
        holder.firstLayout.setVisibility(View.VISIBLE);
        holder.secondLayout.setVisibility(View.GONE);
        // doIncrease runs before prepareUpdate. Both receive the same group and child positions,
        // which were fixed when this listener was built.
        owner.actionListener.doIncrease(groupPosition, childPosition, holder.godNumView, holder.checkBox.isChecked());
        owner.prepareUpdate(groupPosition, childPosition);
    }
}
