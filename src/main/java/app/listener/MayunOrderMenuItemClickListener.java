/*
 * Applies a choice from MayunOrder's status menu. It closes the popup, shows the chosen text in
 * product_tv, resets both filter labels to black and stores the position as the status filter. It
 * then reloads from page 0 with the current page size and type filter.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.R;

public class MayunOrderMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MayunOrder order;

    public MayunOrderMenuItemClickListener(MayunOrder order) {
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        order.popMenu.dismiss();
        order.product_tv.setText(order.mlistmenu.get(position));
        order.activityTv.setTextColor(order.getResources().getColor(R.color.black));
        order.product_tv.setTextColor(order.getResources().getColor(R.color.black));
        // The filter is the menu position as text; for example, position 2 gives "2".
        order.statusnum = position + "";
        // Old rows are cleared and paging restarts, so the new filter's first page replaces them.
        order.mlistdata.clear();
        order.mPage = 0;
        order.getData(order.mPage, order.pagesize, order.statusnum, order.typenum);
    }
}
