/*
 * Abstract list row for the bottom part of one order. createView inflates the summary layout,
 * fills in the order number, creation time, item total and pay amount, and uses the order status
 * to choose which action buttons to show. Each button gets a listener object that calls back into
 * this row to update the status, delete, pay, review or track the order. Request results come back
 * through callbacks that call the subclass hooks onDataChanged or refreshOrders. The pay click
 * handler and pay callback share payInProgress and payDialog through the static accessors.
 */
package app.mall.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.listener.PayWindow;
import app.mall.order.widget.ListItem;
import app.mall.presenter2.OrderPayPresenter;
import app.net.request.RequestBuilder;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;
import com.jallalix.net.common.ApiParams;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderListItem implements ListItem {
    public Context context;
    public double discount;
    /**
     * Sum of getBuyCount over all products; createView resets and recomputes it.
     */
    public int buyCount = 0;
    public int count = 1;
    /**
     * Set when a payment window is opened and cleared on its dismissal. While it is true, pay
     * clicks open no new window.
     */
    public boolean payInProgress = false;
    /**
     * Built once in the constructor and passed to each PayWindow this row's pay handler opens.
     */
    public final PayWindow.PayCallback payCallback;
    /**
     * Last payment window opened from this row; it stays null until the first pay click opens one.
     */
    public PayWindow payDialog;
    public OrderPayPresenter logistics;
    public ArrayList<AllOrderStaData.Data.Products> products;
    public List<AllOrderStaData.Data> orderDataList;
    public Order order;
    public double totalFee;

    public abstract void onDataChanged();

    public abstract void refreshOrders(List<AllOrderStaData.Data> list);


    /**
     * The pay callback captures the order and context passed here, so it keeps using this order
     * even if the order field is later replaced.
     */
    public OrderListItem(Context context, Order order, List<AllOrderStaData.Data> lists, ArrayList<AllOrderStaData.Data.Products> products) {
        this.context = context;
        this.order = order;
        this.orderDataList = lists;
        this.products = products;
        this.payCallback = new OrderDetailDialogListener(this, order, context);
    }

    @Override
    public View createView(Context context, View container, LayoutInflater inflater) {
        // Inflates from the method's context with a null parent, so the container and inflater
        // arguments go unused and the layout root's own layout params are dropped.
        View view = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView orderid = (TextView) view.findViewById(R.id.orderh);
        TextView cjtime = (TextView) view.findViewById(R.id.cjtime);
        // Only the first entry of the list supplies the creation time. With an empty list the time
        // field keeps its layout text.
        if (this.orderDataList.size() > 0) {
            cjtime.setText(context.getResources().getString(R.string.cjtime) + this.orderDataList.get(0).getCreateTime());
        }
        TextView totalCost = (TextView) view.findViewById(R.id.cost);
        TextView nums = (TextView) view.findViewById(R.id.prodnum);
        TextView cell_order = (TextView) view.findViewById(R.id.cell_order);
        TextView payto = (TextView) view.findViewById(R.id.payto);
        String orderIds = this.order.getOrderId();
        double money = this.order.getPayMoney();
        // Reset before summing because createView may run more than once for this row. For
        // example, products with counts 2 and 3 give buyCount 5.
        this.buyCount = 0;
        for (int i = 0; i < this.products.size(); i++) {
            this.buyCount += this.products.get(i).getBuyCount();
        }
        nums.setText("共" + this.buyCount + this.context.getResources().getString(R.string.countsp));
        totalCost.setText("合计：¥" + money + "元");
        if (orderIds != null) {
            orderid.setText(this.context.getResources().getString(R.string.orderhao) + orderIds);
        }
        // INVISIBLE keeps the view's space. Any status outside 1 to 4 leaves both buttons as inflated.
        switch (this.order.getOrderStatus()) {
            // Status 1: if the first product's status is not 1, payto shows only a notice.
            // Otherwise payto deletes the order and cell_order opens payment. With no products,
            // both buttons stay as inflated.
            case 1:
                if (this.products.size() > 0) {
                    if (this.products.get(0).getProductStatus() != 1) {
                        cell_order.setVisibility(View.GONE);
                        payto.setVisibility(View.VISIBLE);
                        payto.setText(this.context.getResources().getString(R.string.notestore));
                        break;
                    } else {
                        cell_order.setVisibility(View.VISIBLE);
                        payto.setVisibility(View.VISIBLE);
                        payto.setText(this.context.getResources().getString(R.string.cellorder));
                        cell_order.setText("    " + this.context.getResources().getString(R.string.payfor) + "    ");
                        payto.setOnClickListener(new DeleteOrderClickListener(this, orderIds));
                        cell_order.setOnClickListener(new PayClickListener(this, cjtime, orderIds, money));
                        break;
                    }
                }
                break;
            // Status 2: only a waiting label is set, and cell_order is invisible, so neither
            // button can be pressed.
            case 2:
                payto.setVisibility(View.GONE);
                cell_order.setVisibility(View.INVISIBLE);
                cell_order.setText(this.context.getResources().getString(R.string.waitsend));
                break;
            // Status 3: payto accepts the goods. cell_order becomes a logistics link only when
            // distribution is 1; otherwise it is hidden but keeps its space.
            case 3:
                cell_order.setVisibility(View.VISIBLE);
                payto.setVisibility(View.VISIBLE);
                payto.setText(this.context.getResources().getString(R.string.acptgood));
                payto.setOnClickListener(new AcceptGoodsListener(this, orderIds));
                if (this.order.getDistribution() != 1) {
                    cell_order.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    cell_order.setVisibility(View.VISIBLE);
                    cell_order.setText("查看物流");
                    cell_order.setOnClickListener(new LogisticsClickListener(this, context, orderIds));
                    break;
                }
            // Status 4: the first product's isComment decides the review button. 0 shows it, 1
            // hides it, and any other value leaves payto as inflated.
            case 4:
                cell_order.setVisibility(View.GONE);
                if (this.products.size() > 0) {
                    AllOrderStaData.Data.Products product = this.products.get(0);
                    int isComment = this.products.get(0).getIsComment();
                    if (isComment == 0) {
                        payto.setVisibility(View.VISIBLE);
                        payto.setText("    " + this.context.getResources().getString(R.string.judge) + "    ");
                        payto.setOnClickListener(new JudgeClickListener(this, context, orderIds, product));
                    } else if (isComment == 1) {
                        payto.setVisibility(View.GONE);
                    }
                }
                break;
        }
        return view;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_bottom;
    }

    /**
     * Sends the order id and new status as query parameters. On success ReloadCallback calls
     * onDataChanged. For example, order "A1" with mode 4 requests updateOrder() +
     * "?orderno=A1&status=4".
     */
    public void updateOrderStatus(String orderid, int mode) {
        new ApiParams();
        new RequestBuilder().setUrl(ApiUrl.updateOrder() + "?orderno=" + orderid + "&status=" + mode).setDataType(BaseDatamall.class).build().execute(new ReloadCallback(this));
    }

    /**
     * Requests deletion with the id in an orderId query parameter. DeleteOrderCallback then
     * redraws from orderDataList and toasts a confirmation.
     */
    public void deleteOrder(String orderId, Context context) {
        new ApiParams();
        new RequestBuilder().setUrl(ApiUrl.deleteOrderId() + "?orderId=" + orderId).setDataType(BaseDatamall.class).build().execute(new DeleteOrderCallback(this, context));
    }

    /**
     * These static accessors let the listener and callback classes read and set this row's pay
     * state. The setters return the value they store.
     */
    public static boolean isPayInProgress(OrderListItem item) {
        return item.payInProgress;
    }

    public static Context getContext(OrderListItem item) {
        return item.context;
    }

    public static PayWindow getPayDialog(OrderListItem item) {
        return item.payDialog;
    }

    public static PayWindow.PayCallback getPayCallback(OrderListItem item) {
        return item.payCallback;
    }

    public static boolean setPayInProgress(OrderListItem item, boolean value) {
        item.payInProgress = value;
        return value;
    }

    public static PayWindow setPayDialog(OrderListItem item, PayWindow dialog) {
        item.payDialog = dialog;
        return dialog;
    }
}
