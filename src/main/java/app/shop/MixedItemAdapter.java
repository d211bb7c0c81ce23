/*
 * Adapter over mixed ListItem rows, where each item builds or reuses its own row view through
 * createView. The adapter itself only counts, indexes and clears the list.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.mall.order.widget.ListItem;

import java.util.ArrayList;
import java.util.List;

public class MixedItemAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<ListItem> items;
    public Context context;

    public MixedItemAdapter(Context context, List<ListItem> items) {
        this.context = context;
        // A null list is replaced with an empty ArrayList, so getCount returns 0 instead of
        // throwing.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<ListItem>();
        }
    }

    public void setItems(List<ListItem> items) {
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {

        return items.get(i);
    }

    public long getItemId(int i) {

        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is handed to the item, so createView must cope with a view that was
        // made by a different kind of item.
        return items.get(i).createView(context, view, inflater);
    }

    /**
     * 清空数据源
     */
    public void clearItems() {
        // This does not notify the view. It also empties the list the caller passed in, because
        // that list is held by reference.
        this.items.clear();
    }

}
