/*
 * Backs a ListView of repair orders. getView inflates a row only when no recycled view is given,
 * caches its child views in a ViewHolder stored as the view's tag, then binds one DataBean's
 * fields and attaches click listeners. Each listener gets the adapter and the bean, and the accept
 * button's listener also gets the order status. getStatusText both picks the status label and
 * rewrites the row's buttons, so it runs on every bind. When showEmpty is set, rows use the empty
 * layout and no order data is read. The listeners reach the context through the static getContext.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.bean.MasterOrderBean;
import com.jallalix.me.R;

import app.shop.ViewHolders;

import java.util.List;

public class MasterOrderAdapter extends BaseAdapter {
    public List<MasterOrderBean.DataBean> orders;
    public Context context;
    /**
     * When true, getView returns the empty layout for every position. getCount still reports
     * orders.size(), so one empty row appears per list entry and none appear for an empty list.
     */
    public boolean showEmpty;

    public MasterOrderAdapter(Context context, List<MasterOrderBean.DataBean> orders, boolean showEmpty) {
        this.context = context;
        this.orders = orders;
        this.showEmpty = showEmpty;
    }

    /**
     * Static accessor that the click listeners use to build and start intents from the adapter's
     * context.
     */
    public static Context getContext(MasterOrderAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=null;
        view = convertView;
        ViewHolder holder = null;
        // Empty mode ignores convertView and sets no tag, so it inflates a fresh layout on every
        // call.
        if (showEmpty){
            view = LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false);
            Log.d("dhhdh","chuli");
        } else {
            // A null convertView means there is no recyclable row, so one is inflated and its
            // views are looked up once into a holder kept as the tag. Otherwise the holder is read
            // back from the recycled row's tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.master_order_item, parent, false);
                holder.orderNum = ViewHolders.findViewCached(view, R.id.order_num);
                holder.statusText = ViewHolders.findViewCached(view, R.id.status_text);
                holder.addTime = ViewHolders.findViewCached(view, R.id.add_time);
                holder.appointmentContent = ViewHolders.findViewCached(view, R.id.appointment_content);
                holder.startTime = ViewHolders.findViewCached(view, R.id.start_time);
                holder.appointmentAddress = ViewHolders.findViewCached(view, R.id.appointment_address);
                holder.contacts = ViewHolders.findViewCached(view, R.id.contacts);
                holder.orderSubmit = ViewHolders.findViewCached(view, R.id.order_submit);
                holder.addOrder = ViewHolders.findViewCached(view, R.id.add_order);
                holder.reject = ViewHolders.findViewCached(view, R.id.reject);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            MasterOrderBean.DataBean datebean = orders.get(position);
            holder.orderNum.setText(datebean.getOrderId());
            int status = datebean.getOrderStatus();
            // This runs on every bind because a recycled row keeps the previous order's button
            // text and visibility; the status label comes back from the same call.
            holder.statusText.setText(getStatusText(status, holder));
            holder.appointmentContent.setText(datebean.getRepairContent());
            holder.addTime.setText(datebean.getCreateTime());
            holder.startTime.setText(datebean.getRepairTime());
            holder.appointmentAddress.setText(datebean.getRepairAddress());
            holder.contacts.setText(datebean.getContacts());
            // Listeners are rebuilt on each bind, so a recycled row acts on this row's bean and
            // status rather than the ones it showed before.
            holder.addOrder.setOnClickListener(new OrderItemClickListener(this, status, datebean));
            holder.reject.setOnClickListener(new OrderDetailClickListener2(this, datebean));
            view.setOnClickListener(new MasterOrderClickListener(this, datebean));
        }

        return view;
    }

    /**
     * Besides returning the label, this changes button text and visibility on the holder for
     * statuses 3 to 9. The buttons are reset first, so statuses 1 and 2 show the default buttons.
     * An unknown status gives an empty label.
     */
    private String getStatusText(int status, ViewHolder holder) {
        String statusText = "";
        holder.addOrder.setText("接单");
        holder.reject.setVisibility(View.VISIBLE);
        holder.orderSubmit.setVisibility(View.VISIBLE);
        switch (status) {
            case 1:
                statusText = "未付款";
                break;
            case 2:
                statusText = "待受理";
                break;
            case 3:
                statusText = "待维修";
                holder.addOrder.setText("确认订单");
                holder.reject.setVisibility(View.GONE);
                break;
            case 4:
                statusText = "支付尾款";
                holder.addOrder.setText("确认订单");
                holder.reject.setVisibility(View.GONE);
                break;
            case 5:
                statusText = "待评价";
                holder.orderSubmit.setVisibility(View.GONE);
                break;
            case 6:
                statusText = "退款审核中";
                holder.orderSubmit.setVisibility(View.GONE);
                break;
            case 7:
                statusText = "退款成功";
                holder.orderSubmit.setVisibility(View.GONE);
                break;
            case 8:
                statusText = "退款审核失败";
                holder.orderSubmit.setVisibility(View.GONE);
                break;
            case 9:
                statusText = "已完成";
                holder.orderSubmit.setVisibility(View.GONE);
                break;
        }
        return statusText;
    }

    /**
     * Child views are found once when a row is inflated and reused on later binds through the view
     * tag. getStatusText writes the text of addOrder and the visibility of reject and orderSubmit.
     */
    public class ViewHolder {
        public TextView orderNum, statusText, addTime, appointmentContent, startTime, appointmentAddress, contacts,
                 addOrder, reject; // 确认订单, 拒绝订单
        public RelativeLayout orderSubmit;

    }

}
