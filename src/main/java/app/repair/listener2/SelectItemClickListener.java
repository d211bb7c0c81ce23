/*
 * Grid click handler in FootOrderFragment's AreaPopup. It moves the adapter's selected cell to the
 * tapped one and records its index in selectindex.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class SelectItemClickListener implements AdapterView.OnItemClickListener {
    private final FootOrderFragment.AreaPopup holder;
    private final FootOrderFragment fragment;
    private final FootOrderFragment.AreaGridAdapter adapter;

    public SelectItemClickListener(FootOrderFragment.AreaPopup holder, FootOrderFragment fragment, FootOrderFragment.AreaGridAdapter adapter) {
        this.holder = holder;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
        // Redraws the grid so that only the tapped cell is marked.
        adapter.notifyDataSetChanged();
        // Only the index is kept here; nothing is loaded or applied until another step reads
        // selectindex.
        holder.fragment.selectindex = position;
    }
}
