/*
 * Base list adapter that owns its own ArrayList of items; subclasses supply the row layout id and
 * a bindView that fills a ListViewHolder. Data enters through addItems, which does not notify the
 * view, or setItems, which calls notifyDataSetChanged after changing the list.
 */
package app.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    public Context context;


    public BaseListAdapter() {
        items = new ArrayList();
    }

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so it does not follow an item when the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is re-read from the parent on every call, so bindView can use it. It is null
        // until the first row is drawn.
        context = parent.getContext();
        // from() keeps the freshly inflated view only when convertView is null. Otherwise it
        // returns the holder already tagged on convertView.
        ListViewHolder holder = ListViewHolder.from(convertView, LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
        bindView(holder, getItem(position), position);
        return holder.getView();
    }

    public abstract int getLayoutId();

    public abstract void bindView(ListViewHolder holder, T item, int position);


    /**
     * This does not call notifyDataSetChanged, so the caller must do that. ArrayList.addAll throws
     * NullPointerException on a null list.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    /**
     * Traced cases: null or empty with isClearOrigin true clears the list and notifies; null with
     * false returns with no change; empty with false notifies with the list unchanged; otherwise
     * the list is replaced or appended. For example, [a,b] with setItems([c], false) becomes
     * [a,b,c], and with true it becomes [c].
     */
    public void setItems(List<T> items, boolean isClearOrigin) {
        if (items == null || items.size() == 0) {
            if (isClearOrigin) {
                this.items.clear();
                notifyDataSetChanged();
                return;
            }
        }
        if (items == null) {
            return;
        }
        if (isClearOrigin) {
            this.items.clear();
        }
        addItems(items);
        notifyDataSetChanged();
    }
}
