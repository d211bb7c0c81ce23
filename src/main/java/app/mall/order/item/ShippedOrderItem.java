/*
 * Abstract list row for a shipped order. createView fills the shared footer fields and shows an
 * acptgood button that sends status MallUtils.flag_mode4 for the order. It shows a logistics
 * button only when distribution is 1. Status replies reach onOrderUpdated and delete replies reach
 * refreshList, both given this row's orderList through getOrderList. Subclasses implement those
 * two hooks.
 */
package app.mall.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.mall.order.widget.ListItem;
import app.mall.presenter2.OrderPayPresenter;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.net.common.ApiParams;

import java.util.ArrayList;
import java.util.List;

import app.net.request.RequestBuilder;

/**
 * 已经发货订单
 */
public abstract class ShippedOrderItem implements ListItem {
    public Context context;
    public Order order;
    public List<AllOrderStaData.Data> orderList;
    public ArrayList<AllOrderStaData.Data.Products> products;
    public OrderPayPresenter adapterHelper;
    public double discount;
    public double freight;
    /**
     * Reset and recomputed on every createView call.
     */
    public int totalBuyCount = 0;

    public abstract void onOrderUpdated(List<AllOrderStaData.Data> orders);

    public abstract void refreshList(List<AllOrderStaData.Data> orderBeen);

    public ShippedOrderItem(Context context, Order order, List<AllOrderStaData.Data> orderList,
                            ArrayList<AllOrderStaData.Data.Products> products) {
        this.context = context;
        this.order = order;
        this.orderList = orderList;
        this.products = products;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_bottom;
    }

    @Override
    public View createView(Context context, View convertView, LayoutInflater flater) {

        // A new view is inflated each time with no parent, using the context argument.
        View view1 = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView orderhaoid = (TextView) view1.findViewById(R.id.orderh);
        TextView totalprice = (TextView) view1.findViewById(R.id.cost);
        TextView cjTimesb = (TextView) view1.findViewById(R.id.cjtime);
        // The time is taken from the first entry of orderList. An empty list leaves the layout
        // text.
        if (orderList.size() > 0) {
            String times = orderList.get(0).getCreateTime();
            String cjtime = context.getResources().getString(R.string.cjtime) + times;
            cjTimesb.setText(cjtime);
        }
        TextView prodnum = (TextView) view1.findViewById(R.id.prodnum);
        TextView cellTdreder = (TextView) view1.findViewById(R.id.cell_order);
        TextView paysd = (TextView) view1.findViewById(R.id.payto);

        final String orderId = order.getOrderId();
        final double payMoney = order.getPayMoney();

        // Sums the buy counts of all products into totalBuyCount. With no products 0 is shown.
        totalBuyCount = 0;
        for (int i = 0; i < products.size(); i++) {
            totalBuyCount += products.get(i).getBuyCount();
        }

        prodnum.setText("共" + totalBuyCount + this.context.getResources().getString(R.string.countsp));
        // payMoney prints as a Java double, so 20 becomes ¥20.0.
        totalprice.setText("合计：¥" + payMoney + "元");

        // With a null id the order number view keeps its layout text.
        if (orderId != null) {
            orderhaoid.setText(this.context.getResources().getString(R.string.orderhao) + orderId);
        }
        int orderStatus = order.getOrderStatus();
        // Made visible here; the distribution check below then decides its final state.
        cellTdreder.setVisibility(View.VISIBLE);
        paysd.setVisibility(View.VISIBLE);
        paysd.setText(this.context.getResources().getString(R.string.acptgood));
        // A tap runs updateOrderStatus through StatusClickListener, and OrderUpdateCallback
        // handles the reply.
        paysd.setOnClickListener(new StatusClickListener(this, orderId));
        int distribution = order.getDistribution();
        // distribution 1 shows a button that opens a logistics web page for this order. Any other
        // value makes the button INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (distribution == 1) {    //是物流订单
            cellTdreder.setVisibility(View.VISIBLE);
            cellTdreder.setText("查看物流");
            cellTdreder.setOnClickListener(new ShippedOrderLogisticsClickListener(this, context, orderId));
        } else {
            cellTdreder.setVisibility(View.INVISIBLE);
        }
        return view1;
    }

    /**
     * 改变订单状态
     */
    public void updateOrderStatus(String orderId, int orderStatus) {
        ApiParams params = new ApiParams();
        // The reply is parsed as BaseDatamall. On success OrderUpdateCallback calls onOrderUpdated
        // with orderList; failures change nothing.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.updateOrder() + "?orderno=" + orderId + "&status=" + orderStatus)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new OrderUpdateCallback(this));
    }

    /**
     * 刪除訂單
     */
    public void deleteOrder(String orderId, Context context) {
        ApiParams params = new ApiParams();
        // OrderDeleteCallback keeps the context argument so it can toast the server message.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.deleteOrderId() + "?orderId=" + orderId)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new OrderDeleteCallback(this, context));
    }

    /**
     * Returns the same list object the row holds, as a raw List, so the callbacks can pass it to
     * refreshList and onOrderUpdated.
     */
    public static List getOrderList(ShippedOrderItem instance) {
        return instance.orderList;
    }
}
