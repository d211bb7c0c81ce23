/*
 * Builds list rows for the need-accept orders fragment from each successful page response, using
 * the fragment's static accessors for its refresh layout, orders, items, adapter and paging
 * fields. For each order in the new page it appends a top row, a goods row per product and a
 * NeedAcceptLoadCallback status row that can send a refresh request back through this listener. An
 * empty page ends paging. onResult does nothing, so the spinners stop only on success or failure.
 */
package app.mall.order.callback;

import android.widget.Toast;

import app.net.callback.NetworkRequest;
import app.order.item.OrderStaTopItem;
import app.mall.order.widget.OrderGoodsItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.model.mall.OrderGoods;
import com.jallalix.me.module.mallact.order.fragment.NeedAcceptFragment;

import java.util.ArrayList;
import java.util.List;

public class NeedAcceptDataListener extends NetworkRequest<AllOrderStaData> {
    /**
     * Public so that NeedAcceptLoadCallback can reach the fragment as listener.fragment.
     */
    public final NeedAcceptFragment fragment;

    public NeedAcceptDataListener(NeedAcceptFragment fragment, AllOrderStaData object) {
        super(object);
        this.fragment = fragment;
    }

    /**
     * This is intentionally empty in effect: the spinners and the rows depend only on onSuccess
     * and onFailure.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onSuccess(AllOrderStaData allOrderStaData) {
        NeedAcceptFragment.getRefreshLayout(fragment).endRefreshing();
        NeedAcceptFragment.getRefreshLayout(fragment).endLoadingMore();

        // If the body is null, only the spinners stop.
        if (allOrderStaData != null) {
            List<AllOrderStaData.Data> datas = allOrderStaData.getData();
            // Appending here, rather than replacing, is what makes load-more accumulate pages, and
            // the loop below reads the new page from the end.
            NeedAcceptFragment.getOrders(fragment).addAll(datas);
            NeedAcceptFragment.getAdapter(fragment).setItems(NeedAcceptFragment.getItems(fragment));
            NeedAcceptFragment.getAdapter(fragment).notifyDataSetChanged();

            if (NeedAcceptFragment.getOrders(fragment) != null) {
                // An empty page shows a no-more-data toast, clears the loaded flag, resets the
                // page index to 0 and returns without building rows.
                if (datas.size() == 0) {
                    Toast.makeText(NeedAcceptFragment.getContext(fragment), "没有更多数据加载了", Toast.LENGTH_SHORT).show();
                    NeedAcceptFragment.setLoaded(fragment, false);
                    NeedAcceptFragment.setPageIndex(fragment, 0);
                    return;
                }

                if (NeedAcceptFragment.getOrders(fragment).size() > 0) {
                    // Rows are built only for the newly added page of orders. For example,
                    // two orders with 3 and 1 products give 2 + 4 + 2 = 8 rows.
                    int start = NeedAcceptFragment.getOrders(fragment).size() - datas.size();
                    // i covers only the orders this call added. With 3 held before and 3 received,
                    // the size is 6, start is 3, and i runs from 3 to 5.
                    for (int i = start; i < NeedAcceptFragment.getOrders(fragment).size(); i++) {
                        // The id, status, pay money and distribution are copied. This single Order
                        // instance backs every row built for this entry.
                        Order order = new Order();
                        order.setOrderId(NeedAcceptFragment.getOrders(fragment).get(i).getOrderId());
                        order.setOrderStatus(NeedAcceptFragment.getOrders(fragment).get(i).getOrderStatus());
                        order.setPayMoney(NeedAcceptFragment.getOrders(fragment).get(i).getPayMoney());
                        order.setDistribution(NeedAcceptFragment.getOrders(fragment).get(i).getDistribution());
                        OrderStaTopItem item = new OrderStaTopItem(NeedAcceptFragment.getContext(fragment), order, NeedAcceptFragment.getOrders(fragment));
                        NeedAcceptFragment.getItems(fragment).add(item);
                        // The cast throws ClassCastException unless the products list is an
                        // ArrayList.
                        ArrayList<AllOrderStaData.Data.Products> products = (ArrayList<AllOrderStaData.Data.Products>) NeedAcceptFragment.getOrders(fragment).get(i).getProducts();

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
                                OrderGoodsItem orderGoodsItem = new OrderGoodsItem(NeedAcceptFragment.getContext(fragment), orderGoods, order);
                                NeedAcceptFragment.getItems(fragment).add(orderGoodsItem);
                            }
                        }

                        // The status model ends up as the status row of the page's last order,
                        // because each pass overwrites it.
                        NeedAcceptFragment.setStatusModel(fragment, new NeedAcceptLoadCallback(this, NeedAcceptFragment.getContext(fragment), order, NeedAcceptFragment.getOrders(fragment), products));
                        NeedAcceptFragment.getItems(fragment).add(NeedAcceptFragment.getStatusModel(fragment));
                    }
                }
            }
        }
    }


    /**
     * A failure only stops the spinners; no rows or paging state change.
     */
    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception exception) {
        NeedAcceptFragment.getRefreshLayout(fragment).endRefreshing();
        NeedAcceptFragment.getRefreshLayout(fragment).endLoadingMore();

    }
}
