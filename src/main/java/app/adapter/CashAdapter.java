/*
 * Shows wallet cash entries in a PinnedSectionListView, grouped by year-month with a pinned header
 * row before each group. setItems gathers raw entries in actItems and rebuilds items, the flat
 * list the list view reads, by inserting synthetic header beans through buildListForAdapter.
 * getCount, getItem and getItemViewType all read that flat list. Rows are told apart by
 * sectionType, 1 for a header and 0 for an entry, and this value also selects the pinned view
 * type. Each row gets a CashItemClickListener, which reads the callback set through
 * setClickListener at click time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.adapter.callback.ItemCallback;

import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CashAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    /**
     * Flat display list of headers and entries, rebuilt on every setItems call and read by
     * getView.
     */
    public List<WalletCash.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Every raw entry received so far, without headers; items is rebuilt from this list.
     */
    public List<WalletCash.DataBean.ListBean> actItems = new ArrayList<>();

	/**
	 * May stay null, in which case CashItemClickListener ignores clicks.
	 */
	public ItemCallback<WalletCash.DataBean.ListBean> clickListener;

	public void setItems(List<WalletCash.DataBean.ListBean> items, boolean isScroll) {
		if (null == items) return;
		// Null input is ignored and no refresh happens. With isScroll true the new entries replace
		// all earlier ones, and an empty list just clears both lists. With isScroll false they are
		// appended to actItems. The grouping is rebuilt from all of actItems each time, so entries
		// of one month that arrive on separate pages end up under one header.
		if (items.size() == 0 && isScroll) {
			this.actItems.clear();
			this.items.clear();
		} else {
			if (isScroll) {
				this.actItems.clear();
			}
			this.actItems.addAll(items);
			this.items.clear();
			this.items.addAll(buildListForAdapter(actItems));
		}
		notifyDataSetChanged();
	}

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WalletCash.DataBean.ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 or 1, because getViewTypeCount is 2 and ListView picks its recycling bin
        // by this value.
        return getItem(position).getSectionType();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	    CashHolder holder;
        if (convertView == null) {
            holder = new CashHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_or_product_profit, null);
	        holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
	        holder.contentView = convertView.findViewById(R.id.rl_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.typeNameText = (TextView) convertView.findViewById(R.id.tv_typeName);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (CashHolder) convertView.getTag();
        }
        final WalletCash.DataBean.ListBean item = getItem(position);
        // A recycled view may have shown the other kind of row, so both parts have their
        // visibility set on every bind.
        if (1 == item.getSectionType()) {// 标题
	        holder.contentView.setVisibility(View.GONE);
	        holder.dateText.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(null);
	        holder.dateText.setText(item.getYearMonth());
        } else {
	        holder.contentView.setVisibility(View.VISIBLE);
	        holder.dateText.setVisibility(View.GONE);
            holder.timeText.setText(item.getMonthTimeWeek());
            // The amount is shown with a minus sign placed in front of its text.
            holder.amountText.setText("-"+item.getAmount());
            holder.typeNameText.setText(item.getName());
            item.getExtra();

            holder.descText.setText(item.getRemark());
        }

        // Header rows get a listener too; CashItemClickListener forwards only entry rows, so
        // clicks on a header do nothing.
        convertView.setOnClickListener(new CashItemClickListener(this, item, position));

        return convertView;
    }

	// Groups the entries by year-month and puts a section header (type 1) before each group
	private List<WalletCash.DataBean.ListBean> buildListForAdapter(List<WalletCash.DataBean.ListBean> list) {
		// LinkedHashMap keeps month keys in the order first seen, and entries of one month are
		// grouped even when they are not adjacent: entries A(M1), B(M2), C(M1) give header M1, A,
		// C, header M2, B.
		Map<String, List<WalletCash.DataBean.ListBean>> dayIncomes = new LinkedHashMap<>();
		for (WalletCash.DataBean.ListBean listBean : list) {
			String key = listBean.getYearMonth();
			List<WalletCash.DataBean.ListBean> listBeans = dayIncomes.get(key);
			if (listBeans == null) {
				listBeans = new ArrayList<>();
			}
			listBeans.add(listBean);
			dayIncomes.put(key, listBeans);
		}
		List<WalletCash.DataBean.ListBean> result = new ArrayList<>();
		for (String key : dayIncomes.keySet()) {
			// Header beans are created fresh on each rebuild and never stored in actItems, so
			// rebuilding never duplicates them.
			WalletCash.DataBean.ListBean section = new WalletCash.DataBean.ListBean();
			section.setSectionType(1);
			section.setYearMonth(key);
			List<WalletCash.DataBean.ListBean> dayIncome = dayIncomes.get(key);
			result.add(section);
			result.addAll(dayIncome);
		}
		return result;
	}

	/**
	 * Static accessor that CashItemClickListener uses to read the callback when a click happens,
	 * so a callback set after binding still applies.
	 */
	public static ItemCallback getClickListener(CashAdapter adapter) {
		return adapter.clickListener;
	}

	public void setClickListener(ItemCallback<WalletCash.DataBean.ListBean> clickListener) {
		this.clickListener = clickListener;
	}

	private static class CashHolder {
		public TextView dateText;
		public View contentView;
		public TextView timeText;
		public TextView amountText;
		public TextView typeNameText;
		public TextView descText;
	}

	// Section header rows (view type 1) are pinned
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}
}
