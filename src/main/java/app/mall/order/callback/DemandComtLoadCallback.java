/*
 * Status row for the demand-comment list: both of its change hooks ask the owning fragment to
 * begin refreshing its own refresh layout.
 */
package app.mall.order.callback;

import android.content.Context;

import app.mall.order.item.OrderItemBase;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.module.mallact.order.fragment.DemandComtFragment;

import java.util.ArrayList;
import java.util.List;

public class DemandComtLoadCallback extends OrderItemBase {

    /**
     * The listener that created this row; its fragment is used to trigger the refresh.
     */
    public final DemandComtDataListener listener;

    public DemandComtLoadCallback(DemandComtDataListener listener, Context context, Order order, List<AllOrderStaData.Data> orders, ArrayList<AllOrderStaData.Data.Products> products) {
        super(context, order, orders, products);
        this.listener = listener;
    }

    /**
     * The orders argument is not used. The refresh goes through the fragment's begin-refreshing
     * handler.
     */
    @Override
    public void refreshList(List<AllOrderStaData.Data> orders) {
        listener.fragment.onBGARefreshLayoutBeginRefreshing(DemandComtFragment.getRefreshLayout(listener.fragment));
    }

    /**
     * Handles an order change the same way as refreshList.
     */
    @Override
    public void onOrderChanged() {
        listener.fragment.onBGARefreshLayoutBeginRefreshing(DemandComtFragment.getRefreshLayout(listener.fragment));
    }

}
