/*
 * Inflates search_item rows, keeps each row's name TextView in a SearchViewHolder stored as the
 * row's tag, and sets the text to the item's name on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.anew.bean.SearchBean;
import com.jallalix.me.R;

import java.util.List;

import app.shop.ViewHolders;

/**
 * Lists the hot search items, binding only each item's name into a R.layout.search_item row.
 */
public class HotSearchAdapter extends BaseAdapter {

    public Context context;
    public List<SearchBean.DataBean.SearchDataItemBean> items;

    public HotSearchAdapter(Context context,
                          List<SearchBean.DataBean.SearchDataItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list must be non-null from construction on.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, boxed, not the bean; a caller that wants the item has
        // to index items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        // A recycled row already carries its holder in the tag, so the views are looked up only
        // once per inflated row.
        if (convertView == null) {
            holder = new SearchViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_item, parent, false);
            // The result is cast to TextView, so R.id.name must be a TextView in search_item.
            holder.nameText = (TextView) ViewHolders.findViewCached(convertView, R.id.name);

            convertView.setTag(holder);
        } else {
            // The cast assumes every recycled row was inflated by this adapter and carries a
            // SearchViewHolder.
            holder = (SearchViewHolder) convertView.getTag();
        }

        SearchBean.DataBean.SearchDataItemBean searchDataItemBean = items.get(position);

        holder.nameText.setText(searchDataItemBean.getItemName());

        return convertView;
    }

    public class SearchViewHolder {
        public TextView nameText;
        /**
         * Never assigned in this adapter, so it stays null.
         */
        public TextView subText;
    }
}
