/*
 * Shows balance-change records in a PinnedSectionListView; each row has a signed amount, a date,
 * an order number and a remark. Data enters only through updateItems, which grows or resets
 * allItems and copies the result into items. getCount and getItem read from items. Rows cache
 * their views in a DectViewHolder tag. Each bind attaches a new ItemClickListener that passes
 * clicks to the callback set through setListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.anew.bean.DectListsBean;
import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import app.adapter.callback.ItemCallback;

import java.util.ArrayList;
import java.util.List;

public class DectAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
    /**
     * The rows currently shown; rebuilt from allItems on each update.
     */
    public List<DectListsBean.DectsItem> items = new ArrayList<>();
    /**
     * Accumulates every list passed to updateItems since the last refresh.
     */
    public List<DectListsBean.DectsItem> allItems = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DectViewHolder holder = null;
        if (convertView == null) {
            holder = new DectViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dected, null);
            holder.price = convertView.findViewById(R.id.priced);
            holder.time = convertView.findViewById(R.id.time);
            holder.orderNo = convertView.findViewById(R.id.orderno);
            holder.productName = convertView.findViewById(R.id.pname);
            convertView.setTag(holder);
        } else {
            holder = (DectViewHolder) convertView.getTag();
        }
        DectListsBean.DectsItem item = getItem(position);
        int type = item.getType();
        double changeBalance = item.getChangeBalance();
        // Type 1 shows as an increase and type 2 as a decrease; for example, type 2 with
        // changeBalance 12.5 gives "-¥12.5".
        if (type == 1) {
            holder.price.setText("+¥" + changeBalance);
        } else if (type == 2) {
            holder.price.setText("-¥" + changeBalance);
        }
        String time = item.getUpdateTime();
        // A time longer than ten characters keeps only its part before the first space, so a value
        // shaped like yyyy-MM-dd HH:mm:ss shows as the day alone. Shorter values are shown
        // unchanged, and a null time sets no text.
        if (time != null) {
            if (time.length() > 10) {
                String[] times = time.split(" ");
                holder.time.setText(times[0]);
            } else {
                holder.time.setText(time);
            }
        }

        String orderNo = item.getOrderNo();

        // With an order number, orderNo shows the number and productName shows the remark. Without
        // one, productName is hidden and the remark goes into the orderNo view.
        if (orderNo != null && orderNo.length() > 0) {
            holder.productName.setVisibility(View.VISIBLE);
            holder.orderNo.setText(orderNo);
            holder.productName.setText(item.getRemark());
        } else {
            holder.productName.setVisibility(View.GONE);
            holder.orderNo.setText(item.getRemark());
        }

        // A new listener on each bind captures the current item and position, so a recycled row
        // never reports the item it showed before.
        convertView.setOnClickListener(new ItemClickListener(this, item, position));
        return convertView;
    }

    public void updateItems(List<DectListsBean.DectsItem> items, boolean freash) {
        // Null input is ignored and nothing is refreshed. With freash true the accumulated list is
        // replaced; with freash false the new items are appended, so lists of 10 and then 5 yield
        // 15 rows. An empty list with freash true clears both lists.
        if (items == null) return;
        if (items.size() == 0 && freash) {
            allItems.clear();
            this.items.clear();
        } else {
            if (freash) {
                allItems.clear();
            }
            allItems.addAll(items);
            this.items.clear();
            this.items.addAll(allItems);
        }
        notifyDataSetChanged();
    }

    static class DectViewHolder {
        public TextView price;
        public TextView time;
        public TextView orderNo;
        public TextView productName;
    }

    @Override
    public DectListsBean.DectsItem getItem(int position) {
        return items.get(position);
    }

    public ItemCallback<DectListsBean.DectsItem> listener;

    public void setListener(ItemCallback<DectListsBean.DectsItem> listener) {
        this.listener = listener;
    }

    public ItemCallback<DectListsBean.DectsItem> getListener() {
        return listener;
    }

    /**
     * Every row reports type 1, and only position 0 is marked as pinned for the
     * PinnedSectionListView.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 0;
    }

}
