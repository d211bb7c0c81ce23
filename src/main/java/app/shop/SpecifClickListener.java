package app.shop;

import android.view.View;

public class SpecifClickListener implements View.OnClickListener {
    public final int groupPosition;
    public final int childPosition;
    public final ExpandableCartAdapter owner;

    public SpecifClickListener(ExpandableCartAdapter owner, int groupPosition, int childPosition) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // Delegates to ExpandableCartAdapter.editChild (loads the specs for the popup) with the positions
        // captured at bind time.
        owner.editChild(groupPosition, childPosition);
    }
}
