/*
 * List adapter for the order fragment's type picker: each row shows the fragment's type name at
 * that position, coloured black unless it matches the text in the fragment's activity label, in
 * which case the row and that label use the money colour.
 */
package app.fragment.listener;

import android.content.Context;
import android.widget.TextView;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class OrderTypeAdapter extends LayoutListAdapter<String> {
    public final getHomeOrderFragment fragment;

    public OrderTypeAdapter(getHomeOrderFragment fragment, Context mContext, List<String> mListData, int item_view) {
        super(mContext, mListData, item_view);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ImageViewHolder holder, String item, int i) {
        // The text comes from fragment.mTypeList at index i, not from the item argument, so
        // mTypeList must be at least as long as the adapter's list.
        holder.setText2(R.id.secondtext, fragment.mTypeList.get(i));
        TextView view = (TextView) holder.getView().findViewById(R.id.secondtext);
        // Reset to black on every bind so only the matching row ends up highlighted.
        view.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        // Both strings are trimmed before comparing, so " Repair " matches "Repair".
        if (fragment.activityTv.getText().toString().trim().equals(view.getText().toString().trim())) {
            view.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
            fragment.activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
        }
        // The product label is set back to black on every row bind, match or not.
        fragment.product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
    }
}
