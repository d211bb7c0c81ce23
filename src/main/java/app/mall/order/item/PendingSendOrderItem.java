/*
 * Abstract list row for an order awaiting shipment. createView fills the same footer fields as the
 * other order rows but hides both action views, so the row offers no buttons. Status-change
 * replies go to PendingCallback, which calls onOrderChanged and toasts. Delete replies go to
 * PendingDeleteCallback, which calls refreshList with this row's orderList. Subclasses decide what
 * those two hooks do.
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
 * 待发货订单
 */
public abstract class PendingSendOrderItem implements ListItem {
    /**
     * Used for string lookups in createView; deleteOrder takes its own context for the toast
     * instead.
     */
    public Context context;
    public OrderPayPresenter adapterHelper;
    public Order order;
    public List<AllOrderStaData.Data> orderList;
    public ArrayList<AllOrderStaData.Data.Products> products;

    public double discount;
    public double freight;
    /**
     * Reset and recomputed on each createView call.
     */
    public int totalBuyCount = 0;

    public abstract void refreshList(List<AllOrderStaData.Data> orderBeen);

    public abstract void onOrderChanged();

    public PendingSendOrderItem(Context context, Order order, List<AllOrderStaData.Data> orderList,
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

        // Inflated fresh on each call with no parent, from the context argument rather than the
        // field.
        View view1 = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView orderhaoid = (TextView) view1.findViewById(R.id.orderh);
        TextView totalprice = (TextView) view1.findViewById(R.id.cost);
        TextView cjTimesb = (TextView) view1.findViewById(R.id.cjtime);
        // The creation time is read from the first list entry. An empty list leaves the layout
        // text in place.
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

        // Leaves the sum of all products' buy counts in totalBuyCount. With no products it is 0.
        totalBuyCount = 0;
        for (int i = 0; i < products.size(); i++) {
            totalBuyCount += products.get(i).getBuyCount();
        }

        prodnum.setText("共" + totalBuyCount + this.context.getResources().getString(R.string.countsp));
        // The double prints in Java form, so a payMoney of 8 appears as ¥8.0.
        totalprice.setText("合计：¥" + payMoney + "元");

        // A null id leaves the order number view with its layout text.
        if (orderId != null) {
            orderhaoid.setText(this.context.getResources().getString(R.string.orderhao) + orderId);
        }
        int orderStatus = order.getOrderStatus();
        paysd.setVisibility(View.GONE);
        // Both action views are gone in this state. cell_order still receives the waitsend text,
        // but it is not shown while the view stays gone.
        cellTdreder.setVisibility(View.GONE);
        cellTdreder.setText(this.context.getResources().getString(R.string.waitsend));

        return view1;
    }

    /**
     * 改变订单状态
     */
    public void updateOrderStatus(String orderId, int orderStatus) {
        ApiParams params = new ApiParams();
        // The reply goes to PendingCallback, which on success calls onOrderChanged and toasts
        // through the App instance.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.updateOrder() + "?orderno=" + orderId + "&status=" + orderStatus)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new PendingCallback(this));
    }

    /**
     * 刪除訂單
     */
    public void deleteOrder(String orderId, Context context) {
        ApiParams params = new ApiParams();
        // PendingDeleteCallback keeps the context argument for its success toast. Errors are
        // dropped without feedback.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.deleteOrderId() + "?orderId=" + orderId)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new PendingDeleteCallback(this, context));
    }
}
