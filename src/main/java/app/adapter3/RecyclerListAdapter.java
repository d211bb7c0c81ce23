/*
 * Base RecyclerView adapter that owns its own ArrayList, inflates getLayoutId() for each new
 * holder, and hands each bind to the subclass's convert. context is first set when a holder is
 * created, so it is null before then. setItems follows the same clear, append and notify rules as
 * the list-based adapter in this package.
 */
package app.adapter3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerListAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public List<T> items;
    public Context context;

    public RecyclerListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // The position from RecyclerView indexes items directly, so the list must not change
        // without a matching notify call.
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Every view type gets the same layout, because viewType is not read.
        return RecyclerViewHolder.create(LayoutInflater.from(context)
                .inflate(getLayoutId(), parent, false));
    }


    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    public abstract int getLayoutId();


    /**
     * This does not notify RecyclerView, so a caller using it alone must call a notify method
     * afterwards.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    /**
     * Example: [a,b] with ([c], true) becomes [c]; null with false leaves the list as it is; empty
     * or null with true clears it. Every path that changes the list ends with a full
     * notifyDataSetChanged, not a ranged one.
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
