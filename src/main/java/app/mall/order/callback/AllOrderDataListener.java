/*
 * Turns a page of orders from a network response into list rows for the all-orders fragment,
 * working through the fragment's static accessors for its refresh layout, orders, items, adapter
 * and paging state. onSuccess stops the spinners, appends the page to the shared orders list, and
 * for each newly added order appends a top row, one goods row per product and a status row. An
 * empty page ends paging instead. The status row is an AllOrderLoadCallback holding this listener,
 * so it can reach the fragment and start a refresh.
 */
package app.mall.order.callback;

import android.widget.Toast;

import app.net.callback.NetworkRequest;
import app.order.item.OrderStaTopItem;
import app.mall.order.widget.OrderGoodsItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.model.mall.OrderGoods;
import com.jallalix.me.module.mallact.order.fragment.AllOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderDataListener extends NetworkRequest<AllOrderStaData> {
    /**
     * Public so that AllOrderLoadCallback can reach the fragment through listener.fragment.
     */
    public final AllOrderFragment fragment;

    public AllOrderDataListener(AllOrderFragment fragment, AllOrderStaData object) {
        super(object);
        this.fragment = fragment;
    }

    /**
     * Raw result, failure and success all call endRefreshing() then endLoadingMore() on the refresh layout first. The
     * layout ends the same way whichever callback arrives.
     */
    @Override
    public void onResult(String json, String url) {
        AllOrderFragment.getRefreshLayout(fragment).endRefreshing();
        AllOrderFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    /**
     * A failure builds no rows and leaves the orders, page index and loaded flag unchanged.
     */
    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception exception) {
        AllOrderFragment.getRefreshLayout(fragment).endRefreshing();
        AllOrderFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onSuccess(AllOrderStaData allOrderStaData) {
        AllOrderFragment.getRefreshLayout(fragment).endRefreshing();
        AllOrderFragment.getRefreshLayout(fragment).endLoadingMore();

        // A null body only stops the spinners, and the list keeps its current rows.
        if (allOrderStaData != null) {
            List<AllOrderStaData.Data> datas = allOrderStaData.getData();
            // Appending keeps earlier pages on load-more. The loop below relies on this page
            // sitting at the end of the list.
            AllOrderFragment.getOrders(fragment).addAll(datas);
            AllOrderFragment.getAdapter(fragment).setItems(AllOrderFragment.getItems(fragment));
            AllOrderFragment.getAdapter(fragment).notifyDataSetChanged();

            if (AllOrderFragment.getOrders(fragment) != null) {
                // An empty page ends paging: a short no-more-data toast is shown, the loaded flag
                // is cleared, the page index is reset to 0, and no rows are built.
                if (datas.size() == 0) {
                    Toast.makeText(AllOrderFragment.getContext(fragment), "没有更多数据加载了", Toast.LENGTH_SHORT).show();
                    AllOrderFragment.setLoaded(fragment, false);
                    AllOrderFragment.setPageIndex(fragment, 0);
                    return;
                }

                if (AllOrderFragment.getOrders(fragment).size() > 0) {
                    // Rows are built only for the newly added page of orders. For
                    // example, two orders with 3 and 1 products give 2 + 4 + 2 = 8 rows.
                    int start = AllOrderFragment.getOrders(fragment).size() - datas.size();
                    // start is the first index added by this call. With 10 orders before and a
                    // page of 5, the size is 15 and i runs from 10 to 14.
                    for (int i = start; i < AllOrderFragment.getOrders(fragment).size(); i++) {
                        // One Order per entry is shared by its top row, its goods rows and its
                        // status row.
                        Order order = new Order();
                        order.setOrderId(AllOrderFragment.getOrders(fragment).get(i).getOrderId());
                        order.setOrderStatus(AllOrderFragment.getOrders(fragment).get(i).getOrderStatus());
                        order.setPayMoney(AllOrderFragment.getOrders(fragment).get(i).getPayMoney());
                        order.setDistribution(AllOrderFragment.getOrders(fragment).get(i).getDistribution());
                        OrderStaTopItem item = new OrderStaTopItem(AllOrderFragment.getContext(fragment), order, AllOrderFragment.getOrders(fragment));
                        AllOrderFragment.getItems(fragment).add(item);
                        // The cast throws ClassCastException unless getProducts returns an
                        // ArrayList.
                        ArrayList<AllOrderStaData.Data.Products> products = (ArrayList<AllOrderStaData.Data.Products>) AllOrderFragment.getOrders(fragment).get(i).getProducts();

                        if (products.size() > 0) {
                            for (int j = 0; j < products.size(); j++) {
                                // Eight product fields are copied into each OrderGoods.
                                OrderGoods orderGoods = new OrderGoods();
                                orderGoods.setProductImage(products.get(j).getProductImage());
                                orderGoods.setProductName(products.get(j).getProductName());
                                orderGoods.setProDescription(products.get(j).getProDescription());
                                orderGoods.setSpecificationsName(products.get(j).getSpecificationsName());
                                orderGoods.setBuyPrice(products.get(j).getBuyPrice());
                                orderGoods.setBuyCount(products.get(j).getBuyCount());
                                orderGoods.setSpecificationsImage(products.get(j).getSpecificationsImage());
                                orderGoods.setDiscountPrice(products.get(j).getDiscountPrice());
                                OrderGoodsItem orderGoodsItem = new OrderGoodsItem(AllOrderFragment.getContext(fragment), orderGoods, order);
                                AllOrderFragment.getItems(fragment).add(orderGoodsItem);
                            }
                        }

                        // The status model field is overwritten on each pass, so afterwards it
                        // holds the last order's status row.
                        AllOrderFragment.setStatusModel(fragment, new AllOrderLoadCallback(this, AllOrderFragment.getContext(fragment), order, AllOrderFragment.getOrders(fragment), products));
                        AllOrderFragment.getItems(fragment).add(AllOrderFragment.getStatusModel(fragment));
                    }
                }
            }
        }
    }
}
