/*
 * Status row built on UnpaidOrderItem whose list-refresh and order-change hooks both begin a
 * refresh in the fragment held by its owner.
 */
package app.mall.order.callback;

import android.content.Context;

import app.mall.order.item.UnpaidOrderItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.module.mallact.order.fragment.WaitPayFragment;

import java.util.ArrayList;
import java.util.List;

public class WaitPayLoadCallback extends UnpaidOrderItem {

    /**
     * owner.fragment is passed to WaitPayFragment.getRefreshLayout, so it must be a fragment that
     * method accepts.
     */
    public final OrderListCallback owner;

    public WaitPayLoadCallback(OrderListCallback owner, Context context, Order order, List<AllOrderStaData.Data> orders, ArrayList<AllOrderStaData.Data.Products> products) {
        super(context, order, orders, products);
        this.owner = owner;
    }

    /**
     * The orders argument is unused; the refresh starts on the fragment's own refresh layout.
     */
    @Override
    public void refreshList(List<AllOrderStaData.Data> orders) {
        owner.fragment.onBGARefreshLayoutBeginRefreshing(WaitPayFragment.getRefreshLayout(owner.fragment));
    }

    /**
     * Same refresh as refreshList.
     */
    @Override
    public void onOrderChanged() {
        owner.fragment.onBGARefreshLayoutBeginRefreshing(WaitPayFragment.getRefreshLayout(owner.fragment));
    }

}
