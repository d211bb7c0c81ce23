package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.RobOrder;

/**
 * 抢单的Item的点击事件
 */
public class RobOrderItemClickListener implements AdapterView.OnItemClickListener{

    public final RobOrder order;

    public RobOrderItemClickListener(RobOrder robOrder) {
 this.order=robOrder;
    }

    /**
     * Tapping a grab-order row performs no action; only the order is held.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
