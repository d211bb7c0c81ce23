/*
 * Backs a list of bill records grouped under date headers. setData collects each page into
 * rawRecords, then groupByDate rebuilds items as one flat list where each date's header entry
 * comes before that date's records. getView draws headers and records from the same layout and
 * only switches which part is visible. Record rows get a BillRecordClickListener, which reaches
 * the callback through getListener; header rows get no click handling.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BillRecordInfo;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import app.adapter.callback.ItemCallback;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BillRecordAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    /**
     * Flat display list that positions index into: header entries with section type 1, each
     * followed by its records.
     */
    public List<BillRecordInfo> items = new ArrayList<>();
    /**
     * Every record received since the last fresh load, not grouped; items is always rebuilt from
     * this, so a date split across two pages ends up under one header.
     */
    public List<BillRecordInfo> rawRecords = new ArrayList<>();
    public ItemCallback<BillRecordInfo> listener;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section type is used as the view type, so header rows and record rows are recycled
        // apart from each other.
        return getItem(position).getSectionType();
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than every value getItemViewType returns, because the list view uses the
        // type as an index into its recycle pools.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillViewHolder holder = null;
        if (convertView == null) {
            holder = new BillViewHolder();
            // Inflated with no parent, and the holder is stored as the tag so recycled rows skip
            // the findViewById lookups.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_content, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_bill_content_tv_date);
            holder.contentLayout = convertView.findViewById(R.id.item_bill_content_ll_content);
            holder.paymentIcon = (ImageView) convertView.findViewById(R.id.bill_content_iv_payment_icon);

            holder.tradeTypeName = (TextView) convertView.findViewById(R.id.bill_content_tv_trade_type_name);
            holder.moneyText = (TextView) convertView.findViewById(R.id.bill_content_tv_money);
            holder.payDateText = (TextView) convertView.findViewById(R.id.bill_content_tv_date_pay_name);
            holder.statusText = (TextView) convertView.findViewById(R.id.bill_content_tv_status);
            holder.channelNameText = (TextView) convertView.findViewById(R.id.pay_channel);
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }
        final BillRecordInfo info = getItem(position);
        // Header entry: only the date text is shown, and the click listener is removed so tapping
        // a header does nothing.
        if (1 == info.getSectionType()) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(info.getCreateTimeToDate());
            convertView.setOnClickListener(null);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);
            ImageLoader.getInstance().loadUrl(holder.paymentIcon, info.getPayModeIcon());
            holder.tradeTypeName.setText(info.getTradeTypeName());
            holder.moneyText.setText(MoneyConveterUtil.conveterToYuan(info.getOrderAmount()));
            // Time and payment mode name share one line, joined by a single space.
            holder.payDateText.setText(String.format("%s %s", info.getCreateTime(),info.getPayModeName()));
            holder.statusText.setText(info.getPayStatusName());
            holder.channelNameText.setText(info.getChannelName());
            convertView.setOnClickListener(new BillRecordClickListener(this, info, position));
        }


        return convertView;
    }

    public void setData(List<BillRecordInfo> data, boolean fresh) {
        if (data == null) {
            return;
        }
        // A fresh load with no data empties both lists. An empty page that is not fresh goes to
        // the else branch instead, adds nothing and regroups the unchanged records.
        if (data.size() == 0 && fresh) {
            rawRecords.clear();
            items.clear();
        } else {
            if (fresh) {
                rawRecords.clear();
            }
            // Pages that are not fresh are appended, and the whole accumulated list is regrouped
            // rather than only the new page.
            rawRecords.addAll(data);
            items.clear();
            items.addAll(groupByDate(rawRecords));
        }
        notifyDataSetChanged();
    }

    @Override
    public BillRecordInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 按日期分组, 每组前插入一个日期标题项.
     */
    private List<BillRecordInfo> groupByDate(List<BillRecordInfo> data) {
        // LinkedHashMap keeps dates in the order each first appears, and records keep their input
        // order within a date. For example, dates A, B, A become header A, record 1, record 3,
        // header B, record 2.
        LinkedHashMap<String, List<BillRecordInfo>> map = new LinkedHashMap<>();
        for (BillRecordInfo u : data) {
            List<BillRecordInfo> list = map.get(u.getCreateTimeToDate());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(u);
            map.put(u.getCreateTimeToDate(), list);
        }

        List<BillRecordInfo> result = new ArrayList<>();
        for (String key : map.keySet()) {
            // The header is a new bare BillRecordInfo with only its section type and date set; its
            // date is copied from the group's first record, so it equals the key.
            BillRecordInfo section = new BillRecordInfo();
            section.setSectionType(1);
            section.setCreateTimeToDate(map.get(key).get(0).getCreateTimeToDate());
            result.add(section);
            result.addAll(map.get(key));
        }
        return result;
    }

    public void setListener(ItemCallback<BillRecordInfo> listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that BillRecordClickListener uses to reach the callback.
     */
    public static ItemCallback getListener(BillRecordAdapter adapter) {
        return adapter.listener;
    }

    /**
     * 日期标题项固定在顶部.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        // Returns true only for the argument 1, the same value groupByDate gives the section type
        // of header entries.
        return position == 1;
    }

    static class BillViewHolder {
        public TextView dateText;
        public View contentLayout;
        public ImageView paymentIcon;

        public TextView tradeTypeName;
        public TextView moneyText;
        public TextView payDateText;
        public TextView statusText;
        public TextView channelNameText;

        public BillViewHolder() {
        }
    }
}
