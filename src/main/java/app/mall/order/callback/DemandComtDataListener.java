/*
 * Builds list rows for the demand-comment orders fragment from each successful page response,
 * using the fragment's static accessors for its refresh layout, orders, items, adapter and paging
 * fields. Each new order becomes a top row, one goods row per product and a DemandComtLoadCallback
 * status row that points back to this listener. An empty page stops paging. The spinners are
 * stopped in onSuccess and onFailure, but not in onResult.
 */
package app.mall.order.callback;

import android.widget.Toast;

import app.net.callback.NetworkRequest;
import app.order.item.OrderStaTopItem;
import app.mall.order.widget.OrderGoodsItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.model.mall.OrderGoods;
import com.jallalix.me.module.mallact.order.fragment.DemandComtFragment;

import java.util.ArrayList;
import java.util.List;

public class DemandComtDataListener extends NetworkRequest<AllOrderStaData> {
    /**
     * Public so that DemandComtLoadCallback can start a refresh through listener.fragment.
     */
    public final DemandComtFragment fragment;

    public DemandComtDataListener(DemandComtFragment fragment, AllOrderStaData object) {
        super(object);
        this.fragment = fragment;
    }

    /**
     * The raw result is ignored here, so this callback on its own leaves the spinners running.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onSuccess(AllOrderStaData allOrderStaData) {
        DemandComtFragment.getRefreshLayout(fragment).endRefreshing();
        DemandComtFragment.getRefreshLayout(fragment).endLoadingMore();

        // With a null body, nothing changes beyond the spinners stopping.
        if (allOrderStaData != null) {
            List<AllOrderStaData.Data> datas = allOrderStaData.getData();
            // The new page goes after the earlier ones, which lets start below pick out just this
            // page.
            DemandComtFragment.getOrders(fragment).addAll(datas);
            DemandComtFragment.getAdapter(fragment).setItems(DemandComtFragment.getItems(fragment));
            DemandComtFragment.getAdapter(fragment).notifyDataSetChanged();

            if (DemandComtFragment.getOrders(fragment) != null) {
                // An empty page is treated as the end of the data: a toast is shown, the loaded
                // flag becomes false, the page index returns to 0, and the method exits before any
                // rows are added.
                if (datas.size() == 0) {
                    Toast.makeText(DemandComtFragment.getContext(fragment), "没有更多数据加载了", Toast.LENGTH_SHORT).show();
                    DemandComtFragment.setLoaded(fragment, false);
                    DemandComtFragment.setPageIndex(fragment, 0);
                    return;
                }

                if (DemandComtFragment.getOrders(fragment).size() > 0) {
                    // Rows are built only for the newly added page of orders. For example,
                    // orders with 2 and 0 products give 2 + 2 + 2 = 6 rows.
                    int start = DemandComtFragment.getOrders(fragment).size() - datas.size();
                    // For example, if 4 orders were held and a page of 2 arrives, then start is 6
                    // - 2 = 4 and i visits 4 and 5.
                    for (int i = start; i < DemandComtFragment.getOrders(fragment).size(); i++) {
                        // Only the id, status and pay money are copied into this Order, and
                        // distribution is left unset. The same Order is passed to this entry's
                        // top, goods and status rows.
                        Order order = new Order();
                        order.setOrderId(DemandComtFragment.getOrders(fragment).get(i).getOrderId());
                        order.setOrderStatus(DemandComtFragment.getOrders(fragment).get(i).getOrderStatus());
                        order.setPayMoney(DemandComtFragment.getOrders(fragment).get(i).getPayMoney());
                        OrderStaTopItem item = new OrderStaTopItem(DemandComtFragment.getContext(fragment), order, DemandComtFragment.getOrders(fragment));
                        DemandComtFragment.getItems(fragment).add(item);
                        // This must be an ArrayList at runtime, or the cast throws
                        // ClassCastException.
                        ArrayList<AllOrderStaData.Data.Products> products = (ArrayList<AllOrderStaData.Data.Products>) DemandComtFragment.getOrders(fragment).get(i).getProducts();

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
                                OrderGoodsItem orderGoodsItem = new OrderGoodsItem(DemandComtFragment.getContext(fragment), orderGoods, order);
                                DemandComtFragment.getItems(fragment).add(orderGoodsItem);
                            }
                        }

                        // Each pass replaces the fragment's status model. After the loop it is the
                        // last order's status row, while every status row stays in the items list.
                        DemandComtFragment.setStatusModel(fragment, new DemandComtLoadCallback(this, DemandComtFragment.getContext(fragment), order, DemandComtFragment.getOrders(fragment), products));
                        DemandComtFragment.getItems(fragment).add(DemandComtFragment.getStatusModel(fragment));
                    }
                }
            }
        }
    }


    /**
     * On failure the spinners stop and the orders, items and paging fields are left untouched.
     */
    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception exception) {
        DemandComtFragment.getRefreshLayout(fragment).endRefreshing();
        DemandComtFragment.getRefreshLayout(fragment).endLoadingMore();
    }
}
