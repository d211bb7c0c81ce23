/*
 * Feeds a PinnedSectionListView with industry categories grouped by initials, each group preceded
 * by a synthetic header row of section type 1 that the list pins while scrolling. setData collects
 * pages in allData, then rebuilds the displayed data list and the sectionIndex map from all of it,
 * so getSectionPosition can jump to a letter's header. getView shows either the header text or a
 * clickable name. Name clicks reach the ItemCallback through IndustryCategoryClickListener.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.callback.ItemCallback;

public class IndustryCategoryAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    private List<IndustryCategory> data = new ArrayList<>();
    private ItemCallback<IndustryCategory> listener;
    /**
     * Maps each initial to the position of its header row in data; it is filled only by
     * groupBySection and is empty after a refresh with an empty list.
     */
    public Map<String, Integer> sectionIndex = new HashMap<>();//节点索引
    /**
     * Every category received since the last refresh, in arrival order and without header rows;
     * data is derived from it.
     */
    private List<IndustryCategory> allData = new ArrayList<>();

    public void setListener(ItemCallback<IndustryCategory> listener) {
        this.listener = listener;
    }

    protected ItemCallback<IndustryCategory> getListener() {
        return listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IndustryCategory getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * getItemViewType passes getSectionType straight through, so every item's section type must be
     * 0 or 1 to stay within these two types; headers use 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSectionType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IndustryViewHolder holder;
        // A new row is inflated once and its child views are cached in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            holder = new IndustryViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_industry_category, null);
            holder.hotContainer = convertView.findViewById(R.id.industry_category_ll_hot);
            holder.hotGrid = (MyGridView) convertView.findViewById(R.id.industry_category_hot_mgv);
            holder.nameView = (TextView) convertView.findViewById(R.id.industry_category_tv_name);
            holder.sectionView = (TextView) convertView.findViewById(R.id.industry_category_tv_section);
            holder.divider = convertView.findViewById(R.id.industry_category_line);
            convertView.setTag(holder);
        } else {
            holder = (IndustryViewHolder) convertView.getTag();
        }

        final IndustryCategory category = getItem(position);
        if (1 == category.getSectionType()) {
            // Header row: only the initials text is shown, while the name, divider and hot
            // container are hidden.
            holder.hotContainer.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.sectionView.setVisibility(View.VISIBLE);
            holder.sectionView.setText(String.format("%s", category.getInitials()));
        } else {
            holder.hotContainer.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.sectionView.setVisibility(View.GONE);
            holder.nameView.setText(category.getName());
            // Only item rows get a listener, carrying this row's category and position.
            holder.nameView.setOnClickListener(new IndustryCategoryClickListener(this, category, position));
        }
        return convertView;
    }


    static class IndustryViewHolder {
        View hotContainer;
        MyGridView hotGrid;
        TextView nameView;
        TextView sectionView;
        View divider;
    }

    /**
     * A null list is ignored. A refresh with an empty list clears both lists; otherwise a refresh
     * replaces allData, a non-refresh appends to it, and data is regrouped from all of allData.
     * Example: page one holds A and B items, and page two appends more A items; after regrouping,
     * all A items sit under one A header.
     */
    public void setData(List<IndustryCategory> newData, boolean isRefresh) {
        if (newData == null) {
            return;
        }
        // Cleared first so headers dropped by a refresh do not stay in the index.
        sectionIndex.clear();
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

    /**
     * 按首字母分组，每组前插入标题项
     */
    private List<IndustryCategory> groupBySection(List<IndustryCategory> list) {
        // LinkedHashMap keeps groups in order of each initial's first appearance, not
        // alphabetical, and items keep input order within a group. Example: initials B, A, B give
        // header B, two B items, header A, one A item.
        Map<String, List<IndustryCategory>> usersMap = new LinkedHashMap<>();
        for (IndustryCategory user : list) {
            List<IndustryCategory> userList = usersMap.get(user.getInitials());//根据key 分类，key相同的为一组
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.add(user);
            // Putting an existing key again does not move it in a LinkedHashMap, so group order
            // stays set by first appearance.
            usersMap.put(user.getInitials(), userList);
        }

        List<IndustryCategory> result = new ArrayList<>();
        for (String key : usersMap.keySet()) {
            // The header is a fresh IndustryCategory holding only section type 1 and the group's
            // initials.
            IndustryCategory sectionItem = new IndustryCategory();//标题分组对象
            sectionItem.setSectionType(1);
            sectionItem.setInitials(key);
            result.add(sectionItem);
            List<IndustryCategory> userList = usersMap.get(key);
            result.addAll(userList);
        }
        // Positions in result become positions in data once setData copies it. Example: group B
        // with 2 items and then group A give B to 0 and A to 3.
        for (int i = 0, len = result.size(); i < len; i++) {
            IndustryCategory user = result.get(i);
            if (user.getSectionType() == 1) {
                sectionIndex.put(user.getInitials(), i);
            }
        }
        return result;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows, view type 1, are pinned.
        return viewType == 1;
    }

    public int getSectionPosition(String key) {
        // Returns -1 when no header exists for the key, such as a letter with no categories.
        return sectionIndex.get(key) == null ? -1 : sectionIndex.get(key);
    }
}
