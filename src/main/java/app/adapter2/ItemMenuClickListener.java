/*
 * Forwards a click on an ItemMenuAdapter cell to the adapter's ItemCallback with the menu and
 * position.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.ItemMenu;

public class ItemMenuClickListener implements View.OnClickListener {
    private final ItemMenuAdapter adapter;
    private final ItemMenu menu;
    private final int position;

    public ItemMenuClickListener(ItemMenuAdapter adapter, ItemMenu menu, int position) {
        this.adapter = adapter;
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // No callback set means the click is ignored.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(menu, position);
        }
    }
}
