/*
 * Builds a list of profit entries with a header row before each group sharing a year-month value,
 * for a list view whose header rows can stay pinned. setItems keeps all entries in sourceList and
 * rebuilds displayList through groupByMonth. The counting, item and view-type methods read only
 * displayList. getView binds headers and entries into the same layout by toggling which part is
 * visible.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProfitAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    /**
     * Synthesized headers (section type 1, year-month set) interleaved with entries; replaced as a
     * whole on each setItems.
     */
    public List<WalletBean.DataBean.ListBean> displayList = new ArrayList<>();
    /**
     * Entries received since the last refresh, in arrival order.
     */
    public List<WalletBean.DataBean.ListBean> sourceList = new ArrayList<>();

    /**
     * Null returns without notifying. isRefresh drops held entries before the new ones are added;
     * otherwise the page is appended. The display list is then regrouped from all held entries, so
     * a later page with an already seen month merges into that month's group. An empty refresh
     * leaves both lists empty.
     */
    public void setItems(List<WalletBean.DataBean.ListBean> newData, boolean isRefresh) {
        if (null == newData) {
            return;
        }

        if (0 == newData.size() && isRefresh) {
            sourceList.clear();
            displayList.clear();
        } else {
            if (isRefresh) {
                sourceList.clear();
            }

            sourceList.addAll(newData);
            displayList.clear();
            displayList.addAll(groupByMonth(sourceList));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public WalletBean.DataBean.ListBean getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType passes the bean's section type straight through, so it must stay 0 or 1
        // to fit this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        WalletBean.DataBean.ListBean s = getItem(position);
        return s.getSectionType();
    }

    // Pinned when the view type is the month header type.
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfitViewHolder holder;
        if (convertView == null) {
            holder = new ProfitViewHolder();
            // One layout serves both row kinds, so any recycled view can be shown as a header or
            // an entry.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_or_product_profit, null);
            holder.yearMonthText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.contentLayout = convertView.findViewById(R.id.rl_content);
            holder.weekText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_typeName);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.remarkText = (TextView) convertView.findViewById(R.id.remark);
            convertView.setTag(holder);
        } else {
            holder = (ProfitViewHolder) convertView.getTag();
        }
        WalletBean.DataBean.ListBean data = getItem(position);
        // 日期头
        if (1 == data.getSectionType()) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.yearMonthText.setVisibility(View.VISIBLE);
            // Header rows drop any click listener; entry rows are never given one here.
            convertView.setOnClickListener(null);

            holder.yearMonthText.setText(data.getYearMonth());
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.yearMonthText.setVisibility(View.GONE);

            // Entry rows fill the week, amount, type and channel texts directly from the bean's
            // getters.
            holder.weekText.setText(data.getMonthTimeWeek());
            holder.amountText.setText(data.getProfitAmtText());
            holder.typeText.setText(data.getProfitTypeText());
            holder.descText.setText(data.getChannelName());
        }
        return convertView;
    }

    /**
     * Groups the same way as the bill list: a LinkedHashMap keyed by getYearMonth keeps first-seen
     * month order. Entries for months M1, M2, M1 become header M1, entries 1 and 3, header M2,
     * entry 2.
     */
    private List<WalletBean.DataBean.ListBean> groupByMonth(List<WalletBean.DataBean.ListBean> orgData) {
        LinkedHashMap<String, List<WalletBean.DataBean.ListBean>> map = new LinkedHashMap<>();
        for (WalletBean.DataBean.ListBean data : orgData) {
            List<WalletBean.DataBean.ListBean> list = map.get(data.getYearMonth());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(data);
            map.put(data.getYearMonth(), list);
        }
        List<WalletBean.DataBean.ListBean> groupedData = new ArrayList<>();
        for (String key : map.keySet()) {
            List<WalletBean.DataBean.ListBean> list = map.get(key);
            WalletBean.DataBean.ListBean title = new WalletBean.DataBean.ListBean();
            title.setSectionType(1);
            // The header takes the map key directly, so it matches every entry in its group.
            title.setYearMonth(key);
            groupedData.add(title);
            groupedData.addAll(list);
        }
        return groupedData;
    }

    private static class ProfitViewHolder {
        public TextView yearMonthText;
        public View contentLayout;
        public TextView weekText;
        public TextView amountText;
        public TextView typeText;
        public TextView descText;
        public TextView remarkText;
    }
}
