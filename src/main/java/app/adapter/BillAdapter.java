/*
 * Turns a flat, paged list of bills into a list with a header row before each group of bills
 * sharing a creation date, and binds it to one row layout that shows either the date or the bill
 * details. setBills adds pages to rawBills and rebuilds displayList through groupByDate each time.
 * getCount, getItem and getItemViewType all read displayList, so the rows match the last rebuild.
 * Bill rows get a BillClickListener, which forwards clicks to itemClickListener by reading it
 * through getItemClickListener when the click happens.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.bean.TableBillBean;
import com.jallalix.me.R;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.callback.ItemCallback;
import app.image.ImageLoader;

public class BillAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    /**
     * Set through setItemClickListener and may stay null, in which case clicks on bill rows do
     * nothing.
     */
    public ItemCallback<TableBillBean.DataBean> itemClickListener;
    /**
     * The rows actually shown: synthesized header beans with section type 1 interleaved with the
     * bills. Replaced as a whole on each setBills and never edited in place.
     */
    public List<TableBillBean.DataBean> displayList = new ArrayList<>();
    /**
     * Every bill received since the last refresh, in arrival order; displayList is regrouped from
     * this list.
     */
    public List<TableBillBean.DataBean> rawBills = new ArrayList<>();

    /**
     * Static accessor that BillClickListener uses to read the current listener at click time
     * rather than when the row is bound.
     */
    public static ItemCallback getItemClickListener(BillAdapter owner) {
        return owner.itemClickListener;
    }

    // Pinned when the view type is the date header type.
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires getItemViewType to return a value from 0 to this count minus one, so
        // section types must stay 0 or 1.
        return 2;
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public TableBillBean.DataBean getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever setBills regroups the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        TableBillBean.DataBean s = getItem(position);
        return s.getSectionType();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillViewHolder holder;
        if (convertView == null) {
            holder = new BillViewHolder();
            // Header and bill rows share this one layout and differ only in which part is visible,
            // so a recycled view of either type can be rebound.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_content, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_bill_content_tv_date);
            holder.contentLayout = convertView.findViewById(R.id.item_bill_content_ll_content);
            holder.paymentIcon = (ImageView) convertView.findViewById(R.id.bill_content_iv_payment_icon);
            holder.tradeTypeText = (TextView) convertView.findViewById(R.id.bill_content_tv_trade_type_name);
            holder.moneyText = (TextView) convertView.findViewById(R.id.bill_content_tv_money);
            holder.payDateText = (TextView) convertView.findViewById(R.id.bill_content_tv_date_pay_name);
            holder.statusText = (TextView) convertView.findViewById(R.id.bill_content_tv_status);
            holder.channelText = (TextView) convertView.findViewById(R.id.pay_channel);
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }
        TableBillBean.DataBean data = getItem(position);
        // 日期头
        if (1 == data.getSectionType()) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(data.getCreateTimeToDate());
            // Clears any listener left from a bill row this view showed earlier, so taps on a
            // header do nothing.
            convertView.setOnClickListener(null);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);

            ImageLoader.getInstance().loadUrl(holder.paymentIcon, data.getPayModeIcon());
            holder.tradeTypeText.setText(data.getTradeTypeName());
            holder.moneyText.setText(MoneyConveterUtil.conveterToYuan(data.getOrderAmount()));
            // Produces createTime followed by a single trailing space.
            holder.payDateText.setText(String.format("%s %s", data.getCreateTime(), ""));
            holder.statusText.setText(data.getPayStatusName());

            // Each bind creates a new listener that captures this row's bean and position, so a
            // recycled view never fires for the bill it showed before.
            convertView.setOnClickListener(new BillClickListener(this, data, position));
        }
        return convertView;
    }

    /**
     * Null returns without notifying. With isRefresh the held bills are dropped first; otherwise
     * the page is appended. Either way the whole display list is regrouped from rawBills, so 3
     * held bills plus a page of 2 regroup all 5. An empty refresh just empties both lists.
     */
    public void setBills(List<TableBillBean.DataBean> newData, boolean isRefresh) {
        if (null == newData) {
            return;
        }

        if (0 == newData.size() && isRefresh) {
            rawBills.clear();
            displayList.clear();
        } else {
            if (isRefresh) {
                rawBills.clear();
            }
            rawBills.addAll(newData);
            displayList.clear();
            displayList.addAll(groupByDate(rawBills));
        }
        notifyDataSetChanged();
    }

    /**
     * Buckets bills by getCreateTimeToDate in a LinkedHashMap, so groups follow the order in which
     * each date first appears, and bills keep their order inside a group. Bills of one date that
     * are not adjacent are pulled together: dates A, B, A give header A, bill 1, bill 3, header B,
     * bill 2.
     */
    private List<TableBillBean.DataBean> groupByDate(List<TableBillBean.DataBean> orgData) {
        LinkedHashMap<String, List<TableBillBean.DataBean>> map = new LinkedHashMap<>();
        for (TableBillBean.DataBean data : orgData) {
            List<TableBillBean.DataBean> list = map.get(data.getCreateTimeToDate());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(data);
            map.put(data.getCreateTimeToDate(), list);
        }
        List<TableBillBean.DataBean> groupedData = new ArrayList<>();
        for (String key : map.keySet()) {
            List<TableBillBean.DataBean> list = map.get(key);
            TableBillBean.DataBean title = new TableBillBean.DataBean();
            title.setSectionType(1);
            // The header's date comes from the group's first bill, which equals the key.
            title.setCreateTimeToDate(map.get(key).get(0).getCreateTimeToDate());
            groupedData.add(title);
            groupedData.addAll(list);
        }
        return groupedData;
    }

    public void setItemClickListener(ItemCallback<TableBillBean.DataBean> itemListener) {
        this.itemClickListener = itemListener;
    }

    static class BillViewHolder {
        public TextView dateText;
        public View contentLayout;
        public ImageView paymentIcon;
        public TextView tradeTypeText;
        public TextView moneyText;
        public TextView payDateText;
        public TextView statusText;
        public TextView channelText;
    }
}
