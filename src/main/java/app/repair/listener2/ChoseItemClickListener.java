/*
 * Item click handler for the branch list in WashOrderFragment's BranchPopupWindow. It moves the
 * adapter's selection mark to the tapped row and remembers that row.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.repair.fragment.WashOrderFragment;

public class ChoseItemClickListener implements AdapterView.OnItemClickListener {
    private final WashOrderFragment.BranchPopupWindow holder;
    private final WashOrderFragment fragment;

    public ChoseItemClickListener(WashOrderFragment.BranchPopupWindow holder, WashOrderFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        holder.fragment.mAdapter.setSelectedPosition(position);
        holder.fragment.mAdapter.notifyDataSetChanged();
        // Only the index is stored here. WashPopClickListener's submit branch reads a
        // WashOrderFragment's choseIndex to look up the branch in bDatas.
        holder.fragment.choseIndex = position;
    }
}
