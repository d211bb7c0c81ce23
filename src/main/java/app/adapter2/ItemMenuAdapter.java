/*
 * Fills item_index_grid cells with each ItemMenu's image resource and title, and routes cell
 * clicks through ItemMenuClickListener to the ItemCallback set on this adapter.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ItemMenu;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.adapter.callback.ItemCallback;

public class ItemMenuAdapter extends BaseListAdapter<ItemMenu> {

    private ItemCallback<ItemMenu> listener;

    public void setListener(ItemCallback<ItemMenu> listener) {
        this.listener = listener;
    }

    protected ItemCallback<ItemMenu> getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index_grid;
    }

    @Override
    public void bindView(ListViewHolder holder, final ItemMenu menu, int position) {
        holder.setImageResource3(R.id.item_grid_iv, menu.getImageResource());
        holder.setText3(R.id.item_grid_tv, menu.getTitle());
        // A new listener is made on every bind, so it always carries the latest menu and position.
        holder.getView().setOnClickListener(new ItemMenuClickListener(this, menu, position));
    }
}
