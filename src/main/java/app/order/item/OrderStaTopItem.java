/*
 * Shows an order's status as text in a list header row. createView inflates the top-row layout,
 * reads the status code from the Order and picks one of six string resources for it. The item
 * reports itself as selectable and exposes the order through getOrder.
 */
package app.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.mall.AllOrderStaData;
import com.jallalix.me.model.mall.Order;

import app.mall.order.widget.ListItem;

import java.util.List;

public class OrderStaTopItem implements ListItem
{

    /**
     * The order whose status is shown; it is read on every createView call.
     */
    public Order order;
    /**
     * The stored context is used for string lookups, while createView inflates with the context it
     * is passed.
     */
    public Context context ;
    public List<AllOrderStaData.Data> orderList;

    public OrderStaTopItem(Context context, Order order, List<AllOrderStaData.Data> orderList) {
        this.context = context ;
        this.order = order;
        this.orderList = orderList;
    }

    @Override
    public View createView(Context context, View convertView, LayoutInflater inflater)
    {
        // A new view is inflated on each call with no parent; neither convertView nor the inflater
        // argument is used.
        View view = LayoutInflater.from(context).inflate(getLayout(), null);
        TextView OrderState = (TextView) view.findViewById(R.id.orderstate);

        order.getOrderId();

        // Codes 1 to 6 each map to one string, so 3 gives waitacptgood; any other code leaves the
        // layout's own text.
        switch (order.getOrderStatus())
        {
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
    public int getLayout()
    {
        return R.layout.item_order_top;
    }

    public Order getOrder()
    {
        return order;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

}
