/*
 * List adapter for a popup menu in FixOrderFragment. It binds each row's text and colours the row
 * against the fragment's current product_tv text. The row text comes from the fragment's mlistmenu
 * at the row position, not from the item argument. So mlistmenu must stay aligned with the
 * adapter's data.
 */
package app.repair.listener2;

import android.content.Context;
import android.widget.TextView;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import java.util.List;

public class FixOrderMenuAdapter extends LayoutListAdapter<String> {
    private final FixOrderFragment fragment;

    public FixOrderMenuAdapter(FixOrderFragment fragment,Context context, List<String> data, int itemLayout) {
        super(context, data, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ImageViewHolder holder, String item, int position) {
        holder.setText2(R.id.secondtext, this.fragment.mlistmenu.get(position));
        TextView sortItem = (TextView) holder.getView().findViewById(R.id.secondtext);
        sortItem.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        // A row whose trimmed text equals product_tv's trimmed text is highlighted with
        // money_color, and product_tv gets the same colour. Every other row stays black.
        if (fragment.product_tv.getText().toString().trim().equals(sortItem.getText().toString().trim())) {
            sortItem.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
            fragment.product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
        }
        fragment.activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
    }
}
