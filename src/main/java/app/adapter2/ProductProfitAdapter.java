/*
 * Lists product commission records grouped by year and month for a PinnedSectionListView,
 * inserting a pinned header row of section type 1 before each month's records. setData appends or
 * replaces pages in allData and rebuilds data from all of it. getView then shows either the month
 * text or the record's time, type, amount and description in one shared layout.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ProductProfitInfo;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：商品分佣记录 记录明细*/

public class ProductProfitAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    /**
     * The displayed rows, headers mixed with records, rebuilt on every non-null setData.
     */
    List<ProductProfitInfo> data = new ArrayList<>();
    /**
     * All records received since the last refresh, without headers.
     */
    private List<ProductProfitInfo> allData = new ArrayList<>();

    /**
     * Null input is ignored. A refresh with an empty list empties both lists; any other call
     * replaces or extends allData and regroups all of it. Unlike the industry adapter, no header
     * position index is kept.
     */
    public void setData(List<ProductProfitInfo> newData, boolean isRefresh) {
        if (newData == null) {
            return;
        }
        if (newData.size() == 0 && isRefresh) {
            allData.clear();
            data.clear();
        } else {

            if (isRefresh) {
                allData.clear();
            }
            allData.addAll(newData);
            data.clear();
            data.addAll(groupBySection(allData));
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductProfitInfo getItem(int position) {
        return data.get(position);
    }


    @Override
    public int getViewTypeCount() {
        // getItemViewType passes getSectionType through, so each record's section type must be 0
        // or 1; headers use 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSectionType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductProfitViewHolder holder;
        // The layout is inflated once per new row, and its views are cached in a holder stored as
        // the tag for reuse.
        if (convertView == null) {
            holder = new ProductProfitViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_or_product_profit, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);


            holder.contentLayout = convertView.findViewById(R.id.rl_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_typeName);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ProductProfitViewHolder) convertView.getTag();
        }

        final ProductProfitInfo info = getItem(position);
        if (1 == info.getSectionType()) {
            // Header row: the record body is hidden and only the month text is shown.
            holder.contentLayout.setVisibility(View.GONE);


            holder.dateView.setVisibility(View.VISIBLE);

            // Clearing the row's click listener leaves header rows inert.
            convertView.setOnClickListener(null);
            holder.dateView.setText(info.getYearMonth());
        } else {

            // Record row: the month text is hidden, and every field below is overwritten on each
            // bind, so a reused row shows no leftover values.
            holder.contentLayout.setVisibility(View.VISIBLE);


            holder.dateView.setVisibility(View.GONE);

            //记录时间
            holder.timeView.setText(info.getMonthTimeWeek());
            //金额类型
            holder.typeView.setText(info.getProfitTypeText());
            //分成或分佣金额
            holder.amountView.setText(info.getAmountText());
            //商品描述
            holder.descView.setText(info.getBuyExplain());
        }
        return convertView;
    }


    private static class ProductProfitViewHolder {

        View contentLayout;
        TextView timeView;
        TextView amountView;
        TextView typeView;
        TextView descView;

        TextView dateView;
    }


    /**
     * 按年月分组，每组前插入标题项
     */
    private List<ProductProfitInfo> groupBySection(List<ProductProfitInfo> list) {
        // Months come out in order of first appearance in the input, not sorted, and records keep
        // input order within a month. Example: keys M1, M2, M1 give header M1, two M1 records,
        // header M2, one M2 record.
        Map<String, List<ProductProfitInfo>> usersMap = new LinkedHashMap<>();
        for (ProductProfitInfo user : list) {
            List<ProductProfitInfo> userList = usersMap.get(user.getYearMonth());//根据key 分类，key相同的为一组
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.add(user);
            // Putting an existing key again does not move it, so the month order stays fixed by
            // first appearance.
            usersMap.put(user.getYearMonth(), userList);
        }
        List<ProductProfitInfo> result = new ArrayList<>();
        for (String key : usersMap.keySet()) {
            // The header is a fresh ProductProfitInfo carrying only section type 1 and the
            // year-month key that getView displays.
            ProductProfitInfo sectionItem = new ProductProfitInfo();//标题分组对象
            sectionItem.setSectionType(1);
            sectionItem.setYearMonth(key);
            List<ProductProfitInfo> userList = usersMap.get(key);
            result.add(sectionItem);
            result.addAll(userList);
        }
        return result;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows, view type 1, are pinned.
        return viewType == 1;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable across regrouping.
        return position;
    }
}
