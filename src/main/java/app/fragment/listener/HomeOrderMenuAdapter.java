/*
 * Binds each row of the order screen's status menu. The row text comes from the fragment's
 * mlistmenu at the same position, and the row whose text matches the current product_tv label is
 * highlighted in money_color.
 */
package app.fragment.listener;

import android.content.Context;
import android.widget.TextView;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

import java.util.List;

public class HomeOrderMenuAdapter extends LayoutListAdapter<String> {
    private final getHomeOrderFragment fragment;

    public HomeOrderMenuAdapter(getHomeOrderFragment fragment, Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, String item, int position) {
        // Text comes from fragment.mlistmenu by position, not from item, so the adapter's list and
        // mlistmenu must be in the same order.
        viewHolder.setText2(R.id.secondtext, fragment.mlistmenu.get(position));
        TextView food_name = (TextView) viewHolder.getView().findViewById(R.id.secondtext);
        food_name.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        // Compares trimmed text. On a match the label is recolored too, so the chosen row and the
        // label both show money_color.
        if (fragment.product_tv.getText().toString().trim().equals(food_name.getText().toString().trim())) {
            food_name.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
            fragment.product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
        }
        fragment.activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
    }
}
