/*
 * Removes one image from FootOrderFragment's nlist and refreshes the grid through nAdapt.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class RemoveItemClickListener implements View.OnClickListener {
    private final FootOrderFragment.ImageGridAdapter adapter;

    private final int position;

    public RemoveItemClickListener(FootOrderFragment.ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Removes by index. position was fixed when the listener was made, so later cells only
        // match their indexes again after the grid is rebound.
        adapter.fragment.nlist.remove(position);
        adapter.fragment.nAdapt.notifyDataSetChanged();
    }
}
