/*
 * Passes a click on a DectAdapter row to the adapter's ItemCallback, with the item and position
 * captured when the row was bound. The callback is read at click time, so one set after binding
 * still receives clicks. Clicks are dropped while the callback is null.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.bean.DectListsBean;

public class ItemClickListener implements View.OnClickListener {
    public final DectAdapter adapter;
    public final DectListsBean.DectsItem item;
    public final int position;

    public ItemClickListener(DectAdapter adapter, DectListsBean.DectsItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(item, position);
        }
    }
}
