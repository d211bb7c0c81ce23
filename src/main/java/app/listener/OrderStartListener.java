package app.listener;

import com.jallalix.anew.activity.SureOrder;
import com.jallalix.me.module.mallact.OrderListActivity;

import app.core.data.DataCallback;
import app.core.data.model.ResponseModel;

public class OrderStartListener implements DataCallback<ResponseModel> {
    public final SureOrder order;

    public OrderStartListener(SureOrder order) {
        this.order = order;
    }

    /**
     * Whatever the response holds, opens the order list and closes this screen.
     */
    @Override
    public void onFinished(ResponseModel response) {
        OrderListActivity.start(order.context);
        order.finish();
    }
}
