/*
 * Status row for the need-accept list, built on ShippedOrderItem: its list-refresh and
 * order-update hooks both ask the owning fragment to begin refreshing.
 */
package app.mall.order.callback;

import android.content.Context;

import app.mall.order.item.ShippedOrderItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.module.mallact.order.fragment.NeedAcceptFragment;

import java.util.ArrayList;
import java.util.List;

public class NeedAcceptLoadCallback extends ShippedOrderItem {
    /**
     * The NeedAcceptDataListener that built this row, used only to reach its fragment.
     */
    public final NeedAcceptDataListener listener;

    public NeedAcceptLoadCallback(NeedAcceptDataListener listener, Context context, Order order, List<AllOrderStaData.Data> orders, ArrayList<AllOrderStaData.Data.Products> products) {
        super(context, order, orders, products);
        this.listener = listener;
    }

    /**
     * The orders argument is ignored. The fragment's begin-refreshing handler is called with its
     * own refresh layout.
     */
    @Override
    public void refreshList(List<AllOrderStaData.Data> orders) {
        listener.fragment.onBGARefreshLayoutBeginRefreshing(NeedAcceptFragment.getRefreshLayout(listener.fragment));
    }

    /**
     * An updated order triggers the same fragment refresh as refreshList, and the passed list is
     * unused.
     */
    @Override
    public void onOrderUpdated(List<AllOrderStaData.Data> orders) {
        listener.fragment.onBGARefreshLayoutBeginRefreshing(NeedAcceptFragment.getRefreshLayout(listener.fragment));
    }

}
