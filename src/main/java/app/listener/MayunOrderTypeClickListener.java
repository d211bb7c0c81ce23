/*
 * Handles a pick in the order-type pop-up of a MayunOrder screen. It closes the menu, shows the
 * chosen type name and recolours both header labels black. It then reloads the list from the first
 * page with the new type.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.me.R;

public class MayunOrderTypeClickListener implements AdapterView.OnItemClickListener {
    public final MayunOrder order;

    public MayunOrderTypeClickListener(MayunOrder order) {
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        order.popMenu.dismiss();
        String itemAt = order.mTypeList.get(i);
        order.activityTv.setText(itemAt);
        order.activityTv.setTextColor(order.getResources().getColor(R.color.black));
        order.product_tv.setTextColor(order.getResources().getColor(R.color.black));
        // The addition happens before the string join, so row 0 gives "1" and row 2 gives "3".
        order.typenum = i + 1 + "";
        // Old rows are dropped and mPage is reset so the new type's results are not appended to
        // the previous type's; statusnum is kept as it was.
        order.mlistdata.clear();
        order.mPage = 0;
        order.getData(order.mPage, order.pagesize, order.statusnum, order.typenum);
    }
}
