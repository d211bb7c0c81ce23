/*
 * Shows service orders with their number, status label, content, times, address and contact. Each
 * row also has action buttons whose labels and visibility depend on the order status. Rows are
 * inflated from R.layout.master_order_item and cache their views in an OrderViewHolder.
 * getStatusText turns the status code into a label and adjusts the buttons. Each bind attaches new
 * click listeners to the addOrder and reject buttons and to the whole row, each given this adapter
 * and the row's bean.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.bean.MasterOrderBean;
import com.jallalix.me.R;

import java.util.List;

import static app.shop.ViewHolders.findViewCached;

public class OrderAdapter extends BaseAdapter {
    public Context context;
    public List<MasterOrderBean.DataBean> orders;

    public OrderAdapter(Context context, List<MasterOrderBean.DataBean> orders) {
        super();
        this.context = context;
        this.orders = orders;
    }

    /**
     * Static accessor for the adapter's context; the click listeners built in getView are given
     * the adapter rather than a context.
     */
    public static Context getContext(OrderAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    /**
     * Returns the position, not the order; the bean is reached through orders.get(position).
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        if (convertView == null) {
            holder = new OrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.master_order_item, parent, false);
            holder.orderNum = findViewCached(convertView, R.id.order_num);
            holder.statusText = findViewCached(convertView, R.id.status_text);
            holder.addTime = findViewCached(convertView, R.id.add_time);
            holder.appointmentContent = findViewCached(convertView, R.id.appointment_content);
            holder.startTime = findViewCached(convertView, R.id.start_time);
            holder.appointmentAddress = findViewCached(convertView, R.id.appointment_address);
            holder.contacts = findViewCached(convertView, R.id.contacts);
            holder.orderSubmit = findViewCached(convertView, R.id.order_submit);
            holder.addOrder = findViewCached(convertView, R.id.add_order);
            holder.reject = findViewCached(convertView, R.id.reject);
            // The button text from the inflated layout is stored once, before any relabeling, so
            // every later bind can restore it.
            holder.addOrderLabel = holder.addOrder.getText();
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        final MasterOrderBean.DataBean dataBean = orders.get(position);
        holder.orderNum.setText(dataBean.getOrderId());
        // The status is read once and passed to the detail listener along with the bean, so that
        // listener gets the status the row was drawn with.
        final int status = dataBean.getOrderStatus();
        String statusStr = getStatusText(status, holder);
        holder.statusText.setText(statusStr);
        holder.appointmentContent.setText(dataBean.getRepairContent());
        holder.addTime.setText(dataBean.getCreateTime());
        holder.startTime.setText(dataBean.getRepairTime());
        holder.appointmentAddress.setText(dataBean.getRepairAddress());
        holder.contacts.setText(dataBean.getContacts());
        // Listeners are rebuilt on each bind so that a recycled row acts on the order it now
        // shows.
        holder.addOrder.setOnClickListener(new OrderDetailClickListener(this, status, dataBean));
        holder.reject.setOnClickListener(new OrderJumpClickListener(this, dataBean));
        convertView.setOnClickListener(new OrderNavClickListener(this, dataBean));
        return convertView;
    }

    /**
     * Maps the order status code to its label. Codes 3 and 4 also relabel addOrder and hide
     * reject. Codes 5 to 9 hide the whole orderSubmit area. Any other code returns an empty string
     * and leaves the views in their inflated state.
     */
    private String getStatusText(int status, OrderViewHolder holder) {
        String statusStr = "";
        // These three resets undo what an earlier bind of a recycled row may have done: status 3
        // or 4 relabels addOrder and hides reject, and status 5 to 9 hides orderSubmit. Without
        // them, a row reused for status 1 would keep the earlier row's button text or hidden area.
        holder.addOrder.setText(holder.addOrderLabel);
        holder.reject.setVisibility(View.VISIBLE);
        holder.orderSubmit.setVisibility(View.VISIBLE);
        switch (status) {
            case 1:
                statusStr = "未付款";
                break;
            case 2:
                statusStr = "待受理";
                break;
            case 3:
                // Statuses 3 and 4 set the buttons the same way and differ only in the label.
                holder.addOrder.setText("确认订单");
                holder.reject.setVisibility(View.GONE);
                statusStr = "待维修";
                break;
            case 4:
                holder.addOrder.setText("确认订单");
                holder.reject.setVisibility(View.GONE);
                statusStr = "支付尾款";
                break;
            case 5:
                //这些状态下隐藏操作区域
                holder.orderSubmit.setVisibility(View.GONE);
                statusStr = "待评价";
                break;
            case 6:
                holder.orderSubmit.setVisibility(View.GONE);
                statusStr = "退款审核中";
                break;
            case 7:
                holder.orderSubmit.setVisibility(View.GONE);
                statusStr = "退款成功";
                break;
            case 8:
                holder.orderSubmit.setVisibility(View.GONE);
                statusStr = "退款审核失败";
                break;
            case 9:
                holder.orderSubmit.setVisibility(View.GONE);
                statusStr = "已完成";
                break;
        }
        return statusStr;
    }

    public class OrderViewHolder {
        public TextView orderNum, statusText, appointmentContent, addTime, startTime,
                appointmentAddress, contacts, addOrder, reject;
        public RelativeLayout orderSubmit;
        /**
         * The original addOrder text captured when the row was inflated.
         */
        public CharSequence addOrderLabel;
    }
}
