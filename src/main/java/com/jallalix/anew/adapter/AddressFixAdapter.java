/*
 * Shows the repair-address cities in a list, building each row in code rather than from a layout.
 * Each row is horizontal, with the name taking the free width and the remark at its natural size
 * on the right. getView reuses recycled rows through the RowHolder kept in the row's tag, so a
 * reused row only gets its texts and remark colour set again. The remark is drawn in the main
 * colour only when it equals "已开通"; any other remark, including null, is drawn gray.
 */
package com.jallalix.anew.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.anew.activity.SelectFixAddress;
import com.jallalix.anew.bean.AddressFixBean;
import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import java.util.List;

/**
 * City list of the repair-address picker: the city name and whether the service is open there
 * (remark, e.g. "已开通"). AddressItemClickListener reads the same list by position.
 */
public class AddressFixAdapter extends BaseAdapter {

    public SelectFixAddress activity;
    public List<AddressFixBean.DataBean> items;

    public AddressFixAdapter(SelectFixAddress activity, List<AddressFixBean.DataBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before data arrives; getItem
        // and getView still need a non-null list for any position they are asked for.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder();
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp is converted to pixels for the screen density, e.g. 36 px on a 3x screen, and
            // used on all four sides.
            int padding = DensityUtil.dp2px(activity, 12);
            row.setPadding(padding, padding, padding, padding);
            // A row placed directly in a list needs AbsListView layout params, not plain ViewGroup
            // ones.
            row.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.name = new TextView(activity);
            holder.name.setTextColor(activity.getResources().getColor(R.color.text_color));
            // Zero width with weight 1 lets the name take whatever width is left after the remark
            // has been measured.
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.remark = new TextView(activity);
            row.addView(holder.remark, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        AddressFixBean.DataBean item = items.get(position);
        holder.name.setText(item.getName());
        holder.remark.setText(item.getRemark());
        // The constant goes first in equals, so a null remark gives false instead of throwing.
        boolean open = "已开通".equals(item.getRemark());
        // The colour is set on every bind, not only when the row is built, because a recycled row
        // still carries the colour of the city it showed before.
        holder.remark.setTextColor(activity.getResources().getColor(open ? R.color.main_color : R.color.gray_text_color));
        return convertView;
    }

    public static class RowHolder {
        public TextView name;
        public TextView remark;
    }
}
