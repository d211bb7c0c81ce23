/*
 * Base adapter for a ListView-style widget over a list the caller supplies; each row comes from
 * ImageViewHolder.obtain and is filled by the subclass's bindItem. The list is kept by reference,
 * so the caller's later changes to it appear after notifyDataSetChanged.
 */
package app.adapter.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LayoutListAdapter<T> extends BaseAdapter {
    public List<T> items;

    public LayoutInflater inflater;
    public Context context;
    public int layoutId;

    public LayoutListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // items must be non-null, and the count tracks the list's current size.
        return items.size();
    }

    @Override
    public T getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is only the position, so an id does not stay with its item if the list is
        // reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder =ImageViewHolder.obtain(context, convertView, parent, layoutId,position);
        bindItem(holder, getItem(position),position); //对view进行绑定数据，这个函数由实现方实现
        return holder.getView();
    }



    /**
     * Called on every getView, recycled rows included, so an implementation must set every child
     * it touches or old row values will remain.
     */
    public abstract void bindItem(ImageViewHolder holder, T item, int position);



}
