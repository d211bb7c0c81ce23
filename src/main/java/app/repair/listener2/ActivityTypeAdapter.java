/*
 * Binds one row of the activity-type list for FixOrderFragment and colours it. The label comes
 * from the fragment's mTypeList rather than from the bound item. The row whose label matches
 * activityTv is highlighted, and the fragment's header texts are recoloured to match.
 */
package app.repair.listener2;

import android.content.Context;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class ActivityTypeAdapter extends LayoutListAdapter<String> {
    private final FixOrderFragment fragment;

    public ActivityTypeAdapter(FixOrderFragment fragment, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, String item, int position) {
        // The label is read from mTypeList at the same position, not from item, so mTypeList must
        // be at least as long as the adapter's data or get throws.
        viewHolder.setText2(R.id.secondtext, fragment.mTypeList.get(position));
        TextView textView = (TextView) viewHolder.getView().findViewById(R.id.secondtext);
        // Reset to black first, so a row keeps the highlight only when the comparison below holds
        // for the current binding.
        textView.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        // Both texts are trimmed before comparing; on a match both this row and activityTv turn
        // money_color.
        if (fragment.activityTv.getText().toString().trim().equals(textView.getText().toString().trim())) {
            textView.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
            fragment.activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.money_color));
        }
        // product_tv is set to black on every row bound, whether or not any row matched.
        fragment.product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
    }
}
