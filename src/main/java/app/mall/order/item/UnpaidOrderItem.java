/*
 * Abstract list row for an unpaid order. When the first product has productStatus 1, createView
 * fills the shared footer fields and shows a cancel button that deletes the order and a pay button
 * that opens a PayWayDialog; otherwise it shows only the notestore text. The paying flag, the
 * dialog and the cjtime view are shared with UnpaidOrderPayClickListener and OrderDetailLauncher
 * through static accessors. paying is set when a dialog is created and cleared when it is
 * dismissed, so only one payment dialog can be opened at a time.
 */
package app.mall.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.listener.PayWayDialog;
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

/**
 * 待付款订单
 */
public abstract class UnpaidOrderItem implements ListItem {

    public Context context;
    public OrderPayPresenter adapterHelper;
    public Order order;
    public List<AllOrderStaData.Data> orderList;
    public ArrayList<AllOrderStaData.Data.Products> products;

    public double discount;
    public double freight;
    /**
     * Reset and recomputed on every createView call.
     */
    public int totalBuyCount = 0;

    public abstract void refreshList(List<AllOrderStaData.Data> orderBeen);

    public abstract void onOrderChanged();

    public int pendingStep = 1;
    /**
     * Set to true by UnpaidOrderPayClickListener before it creates a dialog, and back to false by
     * OrderDetailLauncher.onDismiss. While it is true, taps on pay do nothing.
     */
    public boolean paying = false;
    /**
     * Stored by createView so the pay listener can hand it to PayWayDialog. It stays null until
     * the row is first rendered.
     */
    public TextView cjTimeView;
    /**
     * Most recent dialog for this row. Opening a new payment replaces it with a fresh instance.
     */
    public PayWayDialog dialog;
    /**
     * Built once in the constructor around this order and the constructor's context, and shared by
     * every dialog this row opens.
     */
    public final PayWayDialog.PayCallback listener;

    public UnpaidOrderItem(Context context, Order order, List<AllOrderStaData.Data> orderList,
                           ArrayList<AllOrderStaData.Data.Products> products) {
        this.context = context;
        this.order = order;
        this.orderList = orderList;
        this.products = products;
        listener = new OrderDetailLauncher(this, order, context);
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

        // Inflated fresh on each call with no parent, from the context argument.
        View view1 = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView orderhaoid = (TextView) view1.findViewById(R.id.orderh);
        cjTimeView = (TextView) view1.findViewById(R.id.cjtime);
        // The creation time comes from the first entry of orderList. An empty list leaves the
        // layout text.
        if (orderList.size() > 0) {
            String times = orderList.get(0).getCreateTime();
            String cjtime = context.getResources().getString(R.string.cjtime) + times;
            cjTimeView.setText(cjtime);
        }
        TextView totalprice = (TextView) view1.findViewById(R.id.cost);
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
        // payMoney prints as a Java double, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0.
        totalprice.setText("合计：¥" + payMoney + "元");

        if (orderId != null) {
            orderhaoid.setText(this.context.getResources().getString(R.string.orderhao) + orderId);
        }
        int orderStatus = order.getOrderStatus();
        // The first product's productStatus picks the buttons. 1 gives cancel plus pay; any other
        // value hides pay and shows the notestore text on payto, with no listener attached here.
        // With no products neither view is touched.
        if (products.size() > 0) {
            int status = products.get(0).getProductStatus();
            if (status == 1) {
                cellTdreder.setVisibility(View.VISIBLE);
                paysd.setVisibility(View.VISIBLE);
                paysd.setText(this.context.getResources().getString(R.string.cellorder));
                cellTdreder.setText("    " + this.context.getResources().getString(R.string.payfor) + "    ");
                // Cancel leads to deleteOrder through CancelClickListener. Pay captures orderId
                // and payMoney for the dialog.
                paysd.setOnClickListener(new CancelClickListener(this, orderId));
                cellTdreder.setOnClickListener(new UnpaidOrderPayClickListener(this, orderId, payMoney));
            } else {
                cellTdreder.setVisibility(View.GONE);
                paysd.setVisibility(View.VISIBLE);
                paysd.setText(this.context.getResources().getString(R.string.notestore));
            }
        }
        return view1;
    }

    /**
     * 刪除訂單
     */
    public void deleteOrder(String orderId, Context context) {
        ApiParams params = new ApiParams();
        // CancelOrderCallback refreshes with orderList and toasts the fixed qxorder string instead
        // of the server message.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.deleteOrderId() + "?orderId=" + orderId)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new CancelOrderCallback(this, context));
    }

    /**
     * These static accessors let UnpaidOrderPayClickListener and OrderDetailLauncher read and
     * change the row's pay state.
     */
    public static boolean isPaying(UnpaidOrderItem instance) {
        return instance.paying;
    }

    public static Context getContext(UnpaidOrderItem instance) {
        return instance.context;
    }

    public static PayWayDialog getDialog(UnpaidOrderItem instance) {
        return instance.dialog;
    }

    public static TextView getCjTimeView(UnpaidOrderItem instance) {
        return instance.cjTimeView;
    }

    public static PayWayDialog.PayCallback getListener(UnpaidOrderItem instance) {
        return instance.listener;
    }

    /**
     * Returns the value just assigned, as an assignment expression does; setDialog works the same
     * way.
     */
    public static boolean setPaying(UnpaidOrderItem instance, boolean newValue) {
        return instance.paying = newValue;
    }

    public static PayWayDialog setDialog(UnpaidOrderItem instance, PayWayDialog newValue) {
        return instance.dialog = newValue;
    }
}
