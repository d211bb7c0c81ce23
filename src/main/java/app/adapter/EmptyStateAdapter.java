/*
 * ArrayAdapter that reports a single row when its list is null or empty, so a subclass can render
 * a placeholder in that slot. Every constructor and setItems set the empty flag from the list, and
 * that flag drives getCount, getItem and getItemViewType. getItem returns null for the
 * placeholder, so views built from it must handle null.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;

import java.util.List;

public class EmptyStateAdapter<T>extends ArrayAdapter<T>{

    /**
     * True while the list is null or empty; setItems recomputes it, while the constructors only
     * ever set it to true.
     */
    public boolean empty=false;
    public List<T> items;
    public Handler handler;
    public Context context;

    public void setItems(List<T> items) {
        // Replaces the list that getCount and getItem read; the notify call at the end makes the
        // ListView ask for the new count.
        this.items = items;
        if (this.items == null || this.items.isEmpty()) {
            empty = true;
        }else{
            empty=false;
        }
        notifyDataSetChanged();
    }

    public EmptyStateAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.context=context;
        this.items=items;
        if (this.items == null || this.items.isEmpty()) {
            empty = true;
        }
    }

    public EmptyStateAdapter(Context context, List<T> items,Handler handler){
        super(context,0,items);
        this.context=context;
        this.items=items;
        this.handler=handler;
        if (this.items == null || this.items.isEmpty()) {
            empty = true;
        }
    }

    public EmptyStateAdapter(Context context,List<T>items){
        super(context,0,items);
        this.context=context;
        this.items=items;
        if (this.items == null || this.items.isEmpty()) {
            empty = true;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (empty) {
            return 0;
        }
        return 1;
    }

    // An empty list still reports one row so a placeholder can be shown
    @Override
    public int getCount() {
        if (empty) {
            return 1;
        } else {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }
    }

    @Override
    public T getItem(int position) {
        // Returns null while empty, which includes position 0 of the placeholder row.
        return empty ? null : items.get(position);
    }
}
