/*
 * List adapter for MayunOrder's status drop-down menu. Each row shows the mlistmenu entry at its
 * position. The row whose trimmed text matches product_tv is drawn in the money colour, and so is
 * product_tv itself. Every bind resets activityTv to black.
 */
package app.listener;

import android.content.Context;
import android.widget.TextView;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class MayunOrderMenuAdapter extends LayoutListAdapter<String> {
    public final MayunOrder order;

    public MayunOrderMenuAdapter(MayunOrder order, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.order = order;
    }
    
    @Override
    public void bindItem(ImageViewHolder holder, String item, int position) {
        // The text comes from order.mlistmenu rather than the item argument, so that list must
        // line up by position with the list given to the adapter.
        holder.setText2(R.id.secondtext, order.mlistmenu.get(position));
        TextView view = (TextView) holder.getView().findViewById(R.id.secondtext);
        view.setTextColor(order.getResources().getColor(R.color.black));
        // Both sides are trimmed, so leading or trailing spaces do not prevent a match.
        if (order.product_tv.getText().toString().trim().equals(view.getText().toString().trim())) {
            view.setTextColor(order.getResources().getColor(R.color.money_color));
            order.product_tv.setTextColor(order.getResources().getColor(R.color.money_color));
        }
        order.activityTv.setTextColor(order.getResources().getColor(R.color.black));
    }
}
