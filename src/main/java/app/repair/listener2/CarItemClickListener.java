/*
 * Row click handler for WashOrderFragment's car list. It marks the tapped row as selected, shows
 * that entry's business name, and stores its index and id on the fragment.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.module.repair.fragment.WashOrderFragment;

public class CarItemClickListener implements AdapterView.OnItemClickListener {
    private final WashOrderFragment fragment;

    public CarItemClickListener(WashOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        fragment.carAdapter.setSelectedPosition(position);
        // Redraws all rows so the previously selected one loses its mark.
        fragment.carAdapter.notifyDataSetChanged();
        fragment.shopname.setText(fragment.mDatas.get(position).getBusinessName());
        fragment.selectindex = position;
        // mDatas must be the list the adapter shows, so that position points to the same entry
        // whose id is stored.
        fragment.Id = fragment.mDatas.get(position).getId();
    }
}
