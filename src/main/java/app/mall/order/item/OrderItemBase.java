/*
 * Abstract list row that renders the footer of one order: creation time, item count, total and
 * order number. It also sets up a judge action from the first product's comment flag. It sends
 * order status-change and delete requests whose replies go to separate callbacks, and subclasses
 * supply refreshList and onOrderChanged. selectedProduct is set here only by createView, so
 * getSelectedProduct gives null until a row with products has been rendered.
 */
package app.mall.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public abstract class OrderItemBase implements ListItem {

    public Context context;
    public OrderPayPresenter adapterHelper;
    public Order order;
    public List<AllOrderStaData.Data> orderList;
    public ArrayList<AllOrderStaData.Data.Products> products;
    /**
     * Holds the order's first product, set by createView when products is non-empty.
     */
    public AllOrderStaData.Data.Products selectedProduct;

    public double discount;
    public double freight;
    /**
     * Reset to zero and recomputed on every createView call, so rendering the same row again does
     * not add to it.
     */
    public int totalBuyCount = 0;

    public abstract void refreshList(List<AllOrderStaData.Data> orderBeen);

    public abstract void onOrderChanged();

    public OrderItemBase(Context context, Order order, List<AllOrderStaData.Data> orderList,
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

        // A new view is inflated on every call with no parent, using the context argument rather
        // than the field.
        View view1 = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView orderhaoid = (TextView) view1.findViewById(R.id.orderh);
        TextView totalprice = (TextView) view1.findViewById(R.id.cost);
        TextView prodnum = (TextView) view1.findViewById(R.id.prodnum);
        TextView cjTimesb = (TextView) view1.findViewById(R.id.cjtime);
        // The time comes from the first entry of orderList, not from order. With an empty list the
        // cjtime view keeps its layout text.
        if (orderList.size() > 0) {
            String times = orderList.get(0).getCreateTime();
            String cjtime = context.getResources().getString(R.string.cjtime) + times;
            cjTimesb.setText(cjtime);
        }

        TextView cellTdreder = (TextView) view1.findViewById(R.id.cell_order);
        TextView paysd = (TextView) view1.findViewById(R.id.payto);

        final String orderId = order.getOrderId();
        final double payMoney = order.getPayMoney();

        totalBuyCount = 0;
        for (int i = 0; i < products.size(); i++) {
            totalBuyCount += products.get(i).getBuyCount();
        }


        // After the loop totalBuyCount holds the sum of all products' buy counts. With no products
        // it is 0.
        prodnum.setText("共" + totalBuyCount + this.context.getResources().getString(R.string.countsp));
        // payMoney is joined as a Java double, so 12.5 shows as ¥12.5 and 10 shows as ¥10.0.
        totalprice.setText("合计：¥" + payMoney + "元");

        // With a null id the order number view keeps whatever text the layout gives it.
        if (orderId != null) {
            orderhaoid.setText(this.context.getResources().getString(R.string.orderhao) + orderId);
        }
        int orderStatus = order.getOrderStatus();
        // The pay view is always hidden for this row type.
        paysd.setVisibility(View.GONE);
        // With no products, cell_order keeps its inflated visibility and selectedProduct is left
        // as it was.
        if (products.size() > 0) {
            selectedProduct = products.get(0);
            int isComment = products.get(0).getIsComment();
            // isComment 0 shows the judge button and 1 hides it. Any other value leaves cell_order
            // as inflated.
            if (isComment == 0) {
                cellTdreder.setVisibility(View.VISIBLE);
                cellTdreder.setText("    " + this.context.getResources().getString(R.string.judge) + "    ");
                cellTdreder.setOnClickListener(new JudgeProductClickListener(this, context, orderId));
            } else if (isComment == 1) {
                cellTdreder.setVisibility(View.GONE);
            }
        }

        return view1;
    }

    /**
     * 改变订单状态
     */
    public void updateOrderStatus(String orderId, int orderStatus) {
        ApiParams params = new ApiParams();
        // orderId and orderStatus are joined directly into the query string. The reply is parsed
        // as BaseDatamall and handed to ReloadToastCallback.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.updateOrder() + "?orderno=" + orderId + "&status=" + orderStatus)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new ReloadToastCallback(this));
    }


    /**
     * 刪除訂單
     */
    public void deleteOrder(String orderId, Context context) {
        ApiParams params = new ApiParams();
        // Deletes by orderId. DeleteToastCallback receives the caller's context, which need not be
        // the field.
        RequestBuilder builder = new RequestBuilder()
                .setUrl(ApiUrl.deleteOrderId() + "?orderId=" + orderId)
                .setDataType(BaseDatamall.class);
        builder
                .build()
                .execute(new DeleteToastCallback(this, context));
    }

    /**
     * Static accessor for selectedProduct; it returns null until createView has seen at least one
     * product.
     */
    public static AllOrderStaData.Data.Products getSelectedProduct(OrderItemBase instance) {
        return instance.selectedProduct;
    }
}
