/*
 * Click handler that puts a cart product row into its spec-editing state. It hides firstLayout,
 * shows secondLayout and writes the given text into specView.
 */
package app.shop;

import android.view.View;

public class ToggleTextListener implements View.OnClickListener {
    public final ExpandableCartAdapter.ProductViewHolder holder;
    public final String text;
    public final ExpandableCartAdapter owner;

    public ToggleTextListener(ExpandableCartAdapter owner, ExpandableCartAdapter.ProductViewHolder holder, String text) {
        this.owner = owner;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        holder.firstLayout.setVisibility(View.GONE);
        holder.secondLayout.setVisibility(View.VISIBLE);
        // text was fixed when the listener was built, so a row that is rebound needs a new
        // listener to show different text.
        holder.specView.setText(text);
    }
}
