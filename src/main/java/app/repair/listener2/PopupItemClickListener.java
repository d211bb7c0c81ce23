/*
 * Grid click handler in FootOrderFragment's PickAreaPopup. It moves the adapter's selection to the
 * tapped cell and records its index in pickindex.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    private final FootOrderFragment.PickAreaPopup holder;
    private final FootOrderFragment fragment;
    private final FootOrderFragment.AreaGridAdapter adapter;

    public PopupItemClickListener(FootOrderFragment.PickAreaPopup holder, FootOrderFragment fragment, FootOrderFragment.AreaGridAdapter adapter) {
        this.holder = holder;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
        // Redraws the grid so only the new cell shows as selected.
        adapter.notifyDataSetChanged();
        // Nothing is applied yet; AreaPickClickListener's submit branch reads pickindex to pick
        // the entry from pData.
        holder.fragment.pickindex = position;
    }
}
