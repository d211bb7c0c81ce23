/*
 * Shows wallet profit entries in a PinnedSectionListView, grouped by year-month with a pinned
 * header row before each group. setItems keeps raw entries in actItems and rebuilds items, the
 * flat list of synthetic headers and entries that getCount, getItem and getItemViewType read.
 * sectionType marks each row, 1 for a header and 0 for an entry, and also serves as its view type.
 * Entry rows show the time, the profit amount text, the profit type text and the channel name.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletProfitAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    /**
     * Flat display list rebuilt by setItems; nothing else edits it.
     */
    public List<WalletBean.DataBean.ListBean> items = new ArrayList<>();
	/**
	 * All raw entries received so far, without headers.
	 */
	public List<WalletBean.DataBean.ListBean> actItems = new ArrayList<>();

	public void setItems(List<WalletBean.DataBean.ListBean> items, boolean isScroll) {
		// Null input leaves both lists untouched and skips the refresh. With isScroll true the new
		// entries replace earlier ones, and an empty list just clears everything. With isScroll
		// false they are appended, and the grouping is redone over all of actItems.
		if (null == items) return;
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
    public WalletBean.DataBean.ListBean getItem(int position) {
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
		// Has to be 0 or 1, because getViewTypeCount is 2 and ListView uses this value to pick a
		// recycling bin.
		return getItem(position).getSectionType();
	}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	    ProfitHolder holder;
        if (convertView == null) {
            holder = new ProfitHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_or_product_profit, null);
	        holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
	        holder.contentView = convertView.findViewById(R.id.rl_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.typeNameText = (TextView) convertView.findViewById(R.id.tv_typeName);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.remarkText = (TextView) convertView.findViewById(R.id.remark);
            convertView.setTag(holder);
        } else {
            holder = (ProfitHolder) convertView.getTag();
        }
		final WalletBean.DataBean.ListBean item = getItem(position);
        // Both parts have their visibility set on every bind, because a recycled row may have been
        // the other kind.
        if (1 == item.getSectionType()) {// 标题
	        holder.contentView.setVisibility(View.GONE);
	        holder.dateText.setVisibility(View.VISIBLE);
	        // Header rows drop any click listener that a recycled view might still carry.
	        convertView.setOnClickListener(null);
	        holder.dateText.setText(item.getYearMonth());
        } else {
	        holder.contentView.setVisibility(View.VISIBLE);
	        holder.dateText.setVisibility(View.GONE);
            holder.timeText.setText(item.getMonthTimeWeek());
            holder.amountText.setText(item.getProfitAmtText());
            holder.typeNameText.setText(item.getProfitTypeText());
            holder.descText.setText(item.getChannelName());
        }
        return convertView;
    }

	// Groups the entries by year-month and puts a section header (type 1) before each group
	private List<WalletBean.DataBean.ListBean> buildListForAdapter(List<WalletBean.DataBean.ListBean> list) {
		// Map order follows first appearance: entries A(M1), B(M2), C(M1) become header M1, A, C,
		// header M2, B.
		Map<String, List<WalletBean.DataBean.ListBean>> dayIncomes = new LinkedHashMap<>();
		for (WalletBean.DataBean.ListBean listBean : list) {
			String key = listBean.getYearMonth();
			List<WalletBean.DataBean.ListBean> listBeans = dayIncomes.get(key);
			if (listBeans == null) {
				listBeans = new ArrayList<>();
			}
			listBeans.add(listBean);
			dayIncomes.put(key, listBeans);
		}
		List<WalletBean.DataBean.ListBean> result = new ArrayList<>();
		for (String key : dayIncomes.keySet()) {
			// A synthetic header is built fresh on each rebuild and kept out of actItems, so
			// headers never pile up.
			WalletBean.DataBean.ListBean section = new WalletBean.DataBean.ListBean();
			section.setSectionType(1);
			section.setYearMonth(key);
			List<WalletBean.DataBean.ListBean> dayIncome = dayIncomes.get(key);
			result.add(section);
			result.addAll(dayIncome);
		}
		return result;
	}

	/**
	 * Holds a row's views so findViewById runs only on first inflation; the same layout serves
	 * both headers and entries.
	 */
	private static class ProfitHolder {
		public TextView dateText;
		public View contentView;
		public TextView timeText;
		public TextView amountText;
		public TextView typeNameText;
		public TextView descText;
		public TextView remarkText;
	}

	// Section header rows (view type 1) are pinned
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

}
