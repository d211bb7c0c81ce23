/*
 * Handles the reply to an order-list request for the wait-pay screen. Every path first stops the
 * fragment's refresh and load-more indicators. On success, the returned orders are appended to the
 * fragment's order list, and each new order is expanded into list rows: a header item, one goods
 * item per product, then the item built from WaitPayLoadCallback. These rows are appended to the
 * fragment's item list, which its adapter shows. The fragment owns all of this state, and the
 * callback reaches it only through WaitPayFragment's static accessors; an empty page marks the end
 * of the data.
 */
package app.mall.order.callback;

import android.widget.Toast;

import app.mall.order.widget.OrderGoodsItem;
import app.net.callback.NetworkRequest;
import app.order.item.OrderStaTopItem;

import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.me.model.mall.OrderGoods;
import com.jallalix.me.module.mallact.order.fragment.WaitPayFragment;

import okhttp3.Response;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class OrderListCallback extends NetworkRequest<AllOrderStaData> {
    public final WaitPayFragment fragment;

    public OrderListCallback(WaitPayFragment fragment, AllOrderStaData model) {
        super(model);

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AllOrderStaData data) {
        // Both indicators are ended, so whichever one started the request stops spinning.
        WaitPayFragment.getRefreshLayout(fragment).endRefreshing();
        WaitPayFragment.getRefreshLayout(fragment).endLoadingMore();

        if (data != null) {
            List<AllOrderStaData.Data> orders = data.getData();
            WaitPayFragment.getOrders(fragment).addAll(orders);
            WaitPayFragment.getAdapter(fragment).setItems(WaitPayFragment.getItems(fragment));
            WaitPayFragment.getAdapter(fragment).notifyDataSetChanged();
            if (WaitPayFragment.getOrders(fragment) != null) {
                // An empty page means there is no more data: a toast says so, the loaded flag is
                // cleared and the page index goes back to 0.
                if (orders.size() == 0) {
                    Toast.makeText(WaitPayFragment.getContext(fragment), "没有更多数据加载了", Toast.LENGTH_SHORT).show();
                    WaitPayFragment.setLoaded(fragment, false);
                    WaitPayFragment.setPageIndex(fragment, 0);
                } else {
                    if (WaitPayFragment.getOrders(fragment).size() > 0) {
                        // Only the orders just added are converted. With 10 orders held before and
                        // 5 returned, the list now holds 15, so start is 10 and p runs from 10 to
                        // 14.
                        int start = WaitPayFragment.getOrders(fragment).size() - orders.size();
                        for (int p = start; p < WaitPayFragment.getOrders(fragment).size(); p++) {

                            // The header order copies only the id, status and pay amount. The
                            // goods items below share this same object, which links each of them
                            // to its order.
                            Order topOrder = new Order();
                            topOrder.setOrderId(WaitPayFragment.getOrders(fragment).get(p).getOrderId());
                            topOrder.setOrderStatus(WaitPayFragment.getOrders(fragment).get(p).getOrderStatus());
                            topOrder.setPayMoney(WaitPayFragment.getOrders(fragment).get(p).getPayMoney());
                            OrderStaTopItem topItem = new OrderStaTopItem(WaitPayFragment.getContext(fragment), topOrder, WaitPayFragment.getOrders(fragment));
                            WaitPayFragment.getItems(fragment).add(topItem);
                            ArrayList<AllOrderStaData.Data.Products> oks = (ArrayList<AllOrderStaData.Data.Products>) WaitPayFragment.getOrders(fragment).get(p).getProducts();
                            if (oks.size() > 0) {
                                for (int z = 0; z < oks.size(); z++) {
                                    OrderGoods og = new OrderGoods();
                                    og.setProductImage(oks.get(z).getProductImage());
                                    og.setProductName(oks.get(z).getProductName());
                                    og.setProDescription(oks.get(z).getProDescription());
                                    og.setSpecificationsName(oks.get(z).getSpecificationsName());
                                    og.setBuyPrice(oks.get(z).getBuyPrice());
                                    og.setBuyCount(oks.get(z).getBuyCount());
                                    og.setSpecificationsImage(oks.get(z).getSpecificationsImage());
                                    og.setDiscountPrice(oks.get(z).getDiscountPrice());
                                    OrderGoodsItem item = new OrderGoodsItem(WaitPayFragment.getContext(fragment), og, topOrder);
                                    WaitPayFragment.getItems(fragment).add(item);
                                }
                            }

                            // A new object is stored in the fragment for each order, so after the
                            // loop the fragment keeps the one for the last order; each one is also
                            // added as the final row of its order's group.
                            WaitPayFragment.setStatusModel(fragment, new WaitPayLoadCallback(this, WaitPayFragment.getContext(fragment), topOrder, WaitPayFragment.getOrders(fragment),oks));

                            WaitPayFragment.getItems(fragment).add(WaitPayFragment.getStatusModel(fragment));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        WaitPayFragment.getRefreshLayout(fragment).endRefreshing();
        WaitPayFragment.getRefreshLayout(fragment).endLoadingMore();
    }

    @Override
    public void onResult(String json, String url) {

    }


}
