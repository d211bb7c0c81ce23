/*
 * Status row for the all-orders list whose refresh hooks restart loading in the fragment it came
 * from. The fragment is reached through the listener that built this row.
 */
package app.mall.order.callback;

import android.content.Context;

import app.mall.order.item.OrderListItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.module.mallact.order.fragment.AllOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderLoadCallback extends OrderListItem {
    /**
     * This is the AllOrderDataListener whose onSuccess created this row; its fragment field is the
     * only thing read from it.
     */
    public final AllOrderDataListener listener;

    public AllOrderLoadCallback(AllOrderDataListener listener, Context context, Order order, List<AllOrderStaData.Data> orders, ArrayList<AllOrderStaData.Data.Products> products) {
        super(context, order, orders, products);
        this.listener = listener;
    }

    /**
     * Both hooks ignore their argument and call the fragment's begin-refreshing handler with the
     * fragment's own refresh layout.
     */
    @Override
    public void refreshOrders(List<AllOrderStaData.Data> orders) {
        listener.fragment.onBGARefreshLayoutBeginRefreshing(AllOrderFragment.getRefreshLayout(listener.fragment));
    }

    @Override
    public void onDataChanged() {
        listener.fragment.onBGARefreshLayoutBeginRefreshing(AllOrderFragment.getRefreshLayout(listener.fragment));
    }
}
