/*
 * Handles a tap on a car-type row in CarTypeActivity. It highlights the row through the adapter,
 * stores the index and the car id on the activity, and then shows that car's price and name.
 */
package app.repair.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.R;
import com.jallalix.me.model.pairmodel.BranTail;
import com.jallalix.me.module.repair.CarTypeActivity;

public class CarTypeItemClickListener implements AdapterView.OnItemClickListener {

    public final CarTypeActivity activity;

    public CarTypeItemClickListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        activity.carAdapter.setSelectedIndex(pos);
        // Redraws the list so that the new highlight appears.
        activity.carAdapter.notifyDataSetChanged();
        activity.selectindex = pos;

        // pos indexes mlist directly, so the adapter rows must be in the same order as mlist.
        BranTail.CarInfo info = activity.mlist.get(pos);
        activity.cartype = info.getId();
        // The text is built as price, the pric label, then the origin label, BusinessPrice and
        // yuan label in parentheses. For example, price 30 and BusinessPrice 50 give 30, pric,
        // "(", origin, 50, yuan, ")".
        activity.price.setText(info.getPrice() + activity.context.getResources().getString(R.string.pric) + "(" + activity.context.getResources().getString(R.string.origin) + info.BusinessPrice + activity.context.getResources().getString(R.string.yuan) + ")");
        String cartypestr = info.getName();
        // A null name leaves the previous type text on screen.
        if (cartypestr != null) {
            activity.type.setText(cartypestr);
        }
    }

}
