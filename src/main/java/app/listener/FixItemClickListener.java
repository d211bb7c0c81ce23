/*
 * Moves the grid selection in FixDetailActivity to the tapped item. It unchecks the entry at
 * activity.last, checks the tapped one, refreshes the adapter, records the new index and shows the
 * item through setData.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.FixDetailActivity;

public class FixItemClickListener implements AdapterView.OnItemClickListener {
    public final FixDetailActivity activity;

    public FixItemClickListener(FixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.dataBean = activity.dataBeans.get(position);
        // This must run before last is updated, or the new item's own check would be cleared.
        activity.dataBeans.get(activity.last).setIscheck(false);
        activity.dataBean.setIscheck(true);
        activity.adapter.notifyDataSetChanged();
        activity.last = position;
        activity.setData(activity.dataBean);
    }
}
