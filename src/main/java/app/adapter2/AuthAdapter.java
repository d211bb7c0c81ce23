/*
 * Binds authentication items into list rows, showing each item's name and an image chosen from its
 * auth status, and wires each row click to an AuthItemClickListener that forwards to the adapter's
 * callback. An optional status filter, set from outside, changes how one case is drawn.
 */
package app.adapter2;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.AuthItem;

public class AuthAdapter extends BaseListAdapter<AuthItem> {

    /**
     * Read by AuthItemClickListener at click time, so it may be set or replaced after rows are
     * bound; while null, row clicks do nothing.
     */
    public ItemCallback<AuthItem> listener;
    /**
     * Null means no filter; because it is an Integer, bindView checks it for null before comparing
     * it with 0.
     */
    public Integer statusFilter;

    @Override
    public int getLayoutId() {
        return R.layout.item_auth;
    }

    @Override
    public void bindView(ListViewHolder holder, AuthItem data, int position) {
        holder.setText3(R.id.item_grid_tv, data.getName());
        holder.getView().setOnClickListener(new AuthItemClickListener(this, data, position));

        // With a filter of 0, an approved item of auth type 2 is shown as not applied
        if (statusFilter != null
                && 2 == data.getAuthType()
                && statusFilter == 0
                && 1 == data.getAuthStatus()) {
            holder.getImageView(R.id.item_grid_iv).setImageResource(data.getNot_applied_imgage());
        } else {
            // Statuses -1, 0, 1 and 2 each pick the matching image from the item; any other status
            // leaves the ImageView unchanged.
            switch (data.getAuthStatus()) {
                case -1:
                    holder.getImageView(R.id.item_grid_iv).setImageResource(data.getNot_applied_imgage());
                    break;
                case 0:
                    holder.getImageView(R.id.item_grid_iv).setImageResource(data.getPending_audit_image());
                    break;
                case 1:
                    holder.getImageView(R.id.item_grid_iv).setImageResource(data.getAudit_through_image());
                    break;
                case 2:
                    holder.getImageView(R.id.item_grid_iv).setImageResource(data.getAudit_failure_image());
                    break;
            }
        }
    }

    public void setStatusFilter(Integer statusFilter) {
        this.statusFilter = statusFilter;
    }

    public ItemCallback<AuthItem> getListener() {
        return listener;
    }

    public void setListener(ItemCallback<AuthItem> listener) {
        this.listener = listener;
    }
}
