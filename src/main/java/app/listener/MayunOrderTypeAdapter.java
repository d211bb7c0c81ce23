/*
 * Adapter for MayunOrder's type drop-down, paired with the status menu adapter. Rows show
 * mTypeList entries by position. The row matching activityTv's trimmed text, and activityTv
 * itself, get the money colour. product_tv is reset to black on every bind.
 */
package app.listener;

import android.content.Context;
import android.widget.TextView;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class MayunOrderTypeAdapter extends LayoutListAdapter<String> {
    public final MayunOrder order;

    public MayunOrderTypeAdapter(MayunOrder order, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.order = order;
    }

    @Override
    public void bindItem(ImageViewHolder holder, String item, int position) {
        // The text comes from mTypeList rather than the item argument, so that list must line up
        // by position with the adapter's list.
        holder.setText2(R.id.secondtext, order.mTypeList.get(position));
        TextView view = (TextView) holder.getView().findViewById(R.id.secondtext);
        view.setTextColor(order.getResources().getColor(R.color.black));
        if (order.activityTv.getText().toString().trim().equals(view.getText().toString().trim())) {
            view.setTextColor(order.getResources().getColor(R.color.money_color));
            order.activityTv.setTextColor(order.getResources().getColor(R.color.money_color));
        }
        order.product_tv.setTextColor(order.getResources().getColor(R.color.black));
    }
}
