/*
 * Checkable tag cloud fed by a TagAdapter. Each data change rebuilds all TagViews, clears every
 * check and re-lays them out. The checked items are kept in checkedMap, keyed by position,
 * together with lastCheckedView and the maxCheckCount limit. The click and check listeners
 * attached to each tag can reach that state through the static accessors. getCheckedItemList
 * returns a copy in the map's insertion order.
 */
package com.jallalix.me.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.flow.TagAdapter;
import app.widget.flow.TagCheckListener;
import app.widget.flow.TagCheckedChangeListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 可选中的标签流式布局: one TagView per adapter item. At most maxCheckCount tags can be checked
 * (-1: no limit, 1: single choice); the checked items are kept by position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    /**
     * -1 by default, meaning no limit.
     */
    private int maxCheckCount = -1;
    private final Map<Integer, Object> checkedMap = new LinkedHashMap<>();
    private TagView lastCheckedView;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // Registers for the adapter's change notifications and builds the tags at once. The
        // adapter is dereferenced here, so it must not be null.
        adapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    /** 设置最多选中个数, -1 不限 */
    public void setMaxSelectedCount(int count) {
        this.maxCheckCount = count;
    }

    @Override
    public void onDataChanged() {
        // Order matters: populate replaces the child views, then rebuild requests the layout pass
        // that positions them.
        populate(this);
        rebuild(this);
    }

    @Override
    public List<Object> getCheckedItemList() {
        return new ArrayList<>(checkedMap.values());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void populate() {
        // A rebuild starts from nothing: the old views and the previous selection are discarded,
        // even for items that are still present.
        removeAllViews();
        checkedMap.clear();
        lastCheckedView = null;
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            Object item = tagAdapter.getItem(i);
            TagView tagView = tagAdapter.createTagView(getContext());
            tagView.setPosition(i);
            tagView.setOnTagClickListener(new TagCheckListener(this, tagView));
            tagView.setOnCheckedChangeListener(new TagCheckedChangeListener(this, i, tagView, item));
            addView(tagView);
            // Binding happens after the listeners are set and the view is added, so any check the
            // adapter sets while binding is reported to those listeners.
            tagAdapter.bindTagView(tagView, item);
        }
    }

    /** 清除所有选中 */
    public void clearSelection() {
        // Unchecking fires each tag's change listeners. The map is cleared afterwards, so it ends
        // up empty whatever the listeners did.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TagView) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
        }
        checkedMap.clear();
        lastCheckedView = null;
    }

    /** 清除所有选中 */
    public void clearSelected() {
        clearSelection();
    }

    public static Map<Integer, Object> getCheckedMap(TagFlowLayout layout) {
        return layout.checkedMap;
    }

    public static TagView getLastCheckedView(TagFlowLayout layout) {
        return layout.lastCheckedView;
    }

    public static void setLastCheckedView(TagFlowLayout layout, TagView view) {
        layout.lastCheckedView = view;
    }

    public static int getMaxCheckCount(TagFlowLayout layout) {
        return layout.maxCheckCount;
    }

    public static TagAdapter getTagAdapter(TagFlowLayout layout) {
        return layout.tagAdapter;
    }
}
