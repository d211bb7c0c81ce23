/*
 * Renders the status header row of an order list. createView inflates item_order_top, looks up the
 * order's status code and writes the matching string resource into the orderstate text view, and
 * getOrder returns the same order. The code matches OrderStaTopItem except that its list holds
 * AllOrderData.
 */
package app.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.mall.AllOrderData;
import com.jallalix.me.model.mall.Order;

import app.mall.order.widget.ListItem;

import java.util.List;

public class OrderTopItem implements ListItem {

    public Order order;
    /**
     * Resources for the status text come from this context, not from the one createView receives.
     */
    public Context context ;
    public List<AllOrderData> orderList;

    public OrderTopItem(Context context, Order order, List<AllOrderData> orderList) {
        this.context = context ;
        this.order = order;
        this.orderList = orderList;
    }

    @Override
    public View createView(Context context, View convertView, LayoutInflater inflater) {
        // Inflation uses the context argument and a null parent and ignores convertView, so each
        // call returns a new view.
        View view = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView OrderState = (TextView) view.findViewById(R.id.orderstate);

        order.getOrderId();

        // Status 1 shows nopay and 6 shows applychange; codes outside 1 to 6 leave the TextView as
        // it was inflated.
        switch (order.getOrderStatus()) {
            case 1:
                OrderState.setText(this.context.getResources().getString(R.string.nopay));
                break;
            case 2:
                OrderState.setText(this.context.getResources().getString(R.string.haspay));
                break;
            case 3:
                OrderState.setText(this.context.getResources().getString(R.string.waitacptgood));
                break;
            case 4:
                OrderState.setText(this.context.getResources().getString(R.string.tradesucced));
                break;

            case 5:
                OrderState.setText(this.context.getResources().getString(R.string.applytui));
                break;
            case 6:
                OrderState.setText(this.context.getResources().getString(R.string.applychange));
                break;

        }

        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_top;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

}
