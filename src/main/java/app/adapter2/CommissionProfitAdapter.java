/*
 * Feeds a pinned-section ListView with commission or profit records grouped by month. updateList
 * gathers incoming records in rawItems and rebuilds items, the displayed list, with a generated
 * header entry before each month's records. getView draws a header or a record from one layout by
 * toggling which part is visible. Header entries carry section type 1, which isItemViewTypePinned
 * reports as pinned.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ReturnCommissionInfo;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CommissionProfitAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
    /**
     * The displayed list, header entries included; every position the ListView uses indexes into
     * it.
     */
    public List<ReturnCommissionInfo> items = new ArrayList<>();
    /**
     * Every record received since the last reset, without headers, so each update can regroup the
     * whole set.
     */
    public List<ReturnCommissionInfo> rawItems = new ArrayList<>();
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public int getViewTypeCount() {
        // Records and headers are the two view types. Each item's section type must therefore be 0
        // or 1, because ListView needs types below this count.
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSectionType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommissionProfitViewHolder viewHolder;
        // A row's views are looked up once and cached in its tag, so every bind must reset both
        // parts' visibility on reused rows.
        if (convertView == null) {
            viewHolder = new CommissionProfitViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_or_product_profit, null);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.contentLayout = convertView.findViewById(R.id.rl_content);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            viewHolder.typeNameText = (TextView) convertView.findViewById(R.id.tv_typeName);
            viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommissionProfitViewHolder) convertView.getTag();
        }
        ReturnCommissionInfo item = getItem(position);
        if (1 == item.getSectionType()) {
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.dateText.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(null);
            viewHolder.dateText.setText(item.getYearMonth());
        } else {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.dateText.setVisibility(View.GONE);
            viewHolder.timeText.setText(item.getMonthTimeWeek());
            viewHolder.amountText.setText(item.getProfitAmtText());
            viewHolder.typeNameText.setText(item.getProfitName());
            viewHolder.descText.setText(item.getChannelName());
        }
        return convertView;
    }
    @Override
    public ReturnCommissionInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * A null list changes nothing, and an empty list with reset clears both lists. Any other call,
     * including an empty list without reset, appends to rawItems, regroups all of it and refreshes
     * the view.
     */
    public void updateList(List<ReturnCommissionInfo> list, boolean reset) {
        if (list == null) {
            return;
        }
        if (list.size() == 0 && reset) {
            rawItems.clear();
            items.clear();
        } else {
            if (reset) {
                rawItems.clear();
            }
            rawItems.addAll(list);
            items.clear();
            items.addAll(groupByMonth(rawItems));
        }
        notifyDataSetChanged();
    }

    // Flattens the items into one list with a section header row before each month
    private List<ReturnCommissionInfo> groupByMonth(List<ReturnCommissionInfo> list) {
        // LinkedHashMap keeps months in the order their first record appears; putting an existing
        // key again does not move it.
        LinkedHashMap<String, List<ReturnCommissionInfo>> map = new LinkedHashMap<>();

        for (ReturnCommissionInfo item : list) {
            List<ReturnCommissionInfo> monthItem = map.get(item.getYearMonth());
            if (monthItem == null) {
                monthItem = new ArrayList<>();
            }
            monthItem.add(item);
            map.put(item.getYearMonth(), monthItem);
        }
        // For records a in month M1, b in M2 and c in M1, the result is header M1, a, c, header
        // M2, b.
        List<ReturnCommissionInfo> mvpList = new ArrayList<>();
        Set<String> months = map.keySet();
        for (String month : months) {
            // Each header is a new object that holds only section type 1 and the month text.
            ReturnCommissionInfo section = new ReturnCommissionInfo();
            section.setSectionType(1);
            section.setYearMonth(month);
            List<ReturnCommissionInfo> monthList = map.get(month);
            mvpList.add(section);
            mvpList.addAll(monthList);
        }
        return mvpList;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class CommissionProfitViewHolder {
        public TextView timeText;
        public TextView amountText;
        public TextView dateText;
        public TextView typeNameText;
        public TextView descText;
        public View contentLayout;
    }
}
