/*
 * Builds list rows for the wait-out orders fragment from each successful page response, using the
 * fragment's static accessors for its refresh layout, orders, items, adapter and paging fields.
 * Each order in the new page becomes a top row, one goods row per product and a
 * WaitOutLoadCallback status row, which keeps this listener so it can trigger a fragment refresh.
 * An empty page stops paging. onResult is a no-op, so spinners stop only in onSuccess and
 * onFailure.
 */
package app.mall.order.callback;

import android.widget.Toast;

import app.net.callback.NetworkRequest;
import app.order.item.OrderStaTopItem;
import app.mall.order.widget.OrderGoodsItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.model.mall.OrderGoods;
import com.jallalix.me.module.mallact.order.fragment.WaitOutFragment;

import java.util.ArrayList;
import java.util.List;

public class WaitOutDataListener extends NetworkRequest<AllOrderStaData> {
    /**
     * Public so that WaitOutLoadCallback can use listener.fragment.
     */
    public final WaitOutFragment fragment;

    public WaitOutDataListener(WaitOutFragment fragment, AllOrderStaData object) {
        super(object);
        this.fragment = fragment;
    }

    /**
     * Nothing happens on the raw result; the spinner handling is left to onSuccess and onFailure.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onSuccess(AllOrderStaData allOrderStaData) {
        WaitOutFragment.getRefreshLayout(fragment).endRefreshing();
        WaitOutFragment.getRefreshLayout(fragment).endLoadingMore();

        // A null body leaves the list as it was, apart from the spinners stopping.
        if (allOrderStaData != null) {
            List<AllOrderStaData.Data> datas = allOrderStaData.getData();
            // The page is appended to the end of the shared orders list, which is where the loop
            // below looks for it.
            WaitOutFragment.getOrders(fragment).addAll(datas);
            WaitOutFragment.getAdapter(fragment).setItems(WaitOutFragment.getItems(fragment));
            WaitOutFragment.getAdapter(fragment).notifyDataSetChanged();

            if (WaitOutFragment.getOrders(fragment) != null) {
                // A page with no orders ends paging: a toast is shown, the loaded flag is set
                // false, the page index is set to 0, and the method returns with no rows built.
                if (datas.size() == 0) {
                    Toast.makeText(WaitOutFragment.getContext(fragment), "没有更多数据加载了", Toast.LENGTH_SHORT).show();
                    WaitOutFragment.setLoaded(fragment, false);
                    WaitOutFragment.setPageIndex(fragment, 0);
                    return;
                }

                if (WaitOutFragment.getOrders(fragment).size() > 0) {
                    // Rows are built only for the newly added page of orders. Only id,
                    // status and pay money are copied; distribution is not set here.
                    int start = WaitOutFragment.getOrders(fragment).size() - datas.size();
                    // With 8 orders held before and a page of 4, the size becomes 12, start is 8,
                    // and rows are built for indices 8 to 11.
                    for (int i = start; i < WaitOutFragment.getOrders(fragment).size(); i++) {
                        Order order = new Order();
                        order.setOrderId(WaitOutFragment.getOrders(fragment).get(i).getOrderId());
                        order.setOrderStatus(WaitOutFragment.getOrders(fragment).get(i).getOrderStatus());
                        order.setPayMoney(WaitOutFragment.getOrders(fragment).get(i).getPayMoney());
                        OrderStaTopItem item = new OrderStaTopItem(WaitOutFragment.getContext(fragment), order, WaitOutFragment.getOrders(fragment));
                        WaitOutFragment.getItems(fragment).add(item);
                        // The cast to ArrayList throws ClassCastException for any other List type.
                        ArrayList<AllOrderStaData.Data.Products> products = (ArrayList<AllOrderStaData.Data.Products>) WaitOutFragment.getOrders(fragment).get(i).getProducts();

                        if (products.size() > 0) {
                            for (int j = 0; j < products.size(); j++) {
                                OrderGoods orderGoods = new OrderGoods();
                                orderGoods.setProductImage(products.get(j).getProductImage());
                                orderGoods.setProductName(products.get(j).getProductName());
                                orderGoods.setProDescription(products.get(j).getProDescription());
                                orderGoods.setSpecificationsName(products.get(j).getSpecificationsName());
                                orderGoods.setBuyPrice(products.get(j).getBuyPrice());
                                orderGoods.setBuyCount(products.get(j).getBuyCount());
                                orderGoods.setSpecificationsImage(products.get(j).getSpecificationsImage());
                                orderGoods.setDiscountPrice(products.get(j).getDiscountPrice());
                                // Every goods row of an order shares the same Order instance as
                                // that order's top row.
                                OrderGoodsItem orderGoodsItem = new OrderGoodsItem(WaitOutFragment.getContext(fragment), orderGoods, order);
                                WaitOutFragment.getItems(fragment).add(orderGoodsItem);
                            }
                        }

                        // The status model is reassigned on every pass, so it refers to the last
                        // order's status row when the loop ends.
                        WaitOutFragment.setStatusModel(fragment, new WaitOutLoadCallback(this, WaitOutFragment.getContext(fragment), order, WaitOutFragment.getOrders(fragment), products));
                        WaitOutFragment.getItems(fragment).add(WaitOutFragment.getStatusModel(fragment));
                    }
                }
            }
        }
    }


    /**
     * Failure stops both spinners and changes no list or paging state.
     */
    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception exception) {
        WaitOutFragment.getRefreshLayout(fragment).endRefreshing();
        WaitOutFragment.getRefreshLayout(fragment).endLoadingMore();

    }
}
