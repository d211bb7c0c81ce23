package app.shop;

import android.view.View;

public class SpecifClickListener implements View.OnClickListener {
    public final int groupPosition;
    public final int childPosition;
    public final CartAdapter2 owner;

    public SpecifClickListener(CartAdapter2 owner, int groupPosition, int childPosition) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the static CartAdapter2.onChildChecked with the positions captured at bind
        // time.
        CartAdapter2.onChildChecked(owner, groupPosition, childPosition);
    }
}
