/*
 * Lists wallet entries with their remarks in a PinnedSectionListView, inserting a pinned
 * year-month header before each group. Raw entries accumulate in actItems through setItems, which
 * rebuilds items, the flat header-plus-entry list that every list-view method reads. sectionType,
 * 1 for headers and 0 for entries, doubles as the view type. Entry rows show the remark, time,
 * profit amount text, profit type text and channel name.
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

public class WalletRemarkAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
	/**
	 * Flat list the list view reads; it is rebuilt whole on each setItems call.
	 */
	public List<WalletBean.DataBean.ListBean> items = new ArrayList<>();
	/**
	 * Raw entries gathered across calls, with headers excluded.
	 */
	public List<WalletBean.DataBean.ListBean> actItems = new ArrayList<>();

	public void setItems(List<WalletBean.DataBean.ListBean> items, boolean isScroll) {
		// Null input is ignored and no refresh happens. With isScroll true the list starts over
		// from the new entries, and an empty list clears everything. With isScroll false the
		// entries are appended, and the grouping is recomputed over all of actItems, so a month
		// that arrives over two pages keeps a single header.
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
		// Limited to 0 or 1, because getViewTypeCount returns 2.
		return getItem(position).getSectionType();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProfitRemarkHolder holder;
		if (convertView == null) {
			holder = new ProfitRemarkHolder();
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
			holder = (ProfitRemarkHolder) convertView.getTag();
		}
		final WalletBean.DataBean.ListBean item = getItem(position);
		// The visibility of both parts is reset on every bind, because a recycled row may have
		// been the other kind.
		if (1 == item.getSectionType()) {// 标题
			holder.contentView.setVisibility(View.GONE);
			holder.dateText.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(null);
			holder.dateText.setText(item.getYearMonth());
		} else {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.dateText.setVisibility(View.GONE);
			// The remark text is what sets these rows apart from the ones WalletProfitAdapter
			// binds.
			holder.remarkText.setText(item.getRemark());
			holder.timeText.setText(item.getMonthTimeWeek());
			holder.amountText.setText(item.getProfitAmtText());
			holder.typeNameText.setText(item.getProfitTypeText());
			holder.descText.setText(item.getChannelName());
		}
		return convertView;
	}

	// Groups the entries by year-month and puts a section header (type 1) before each group
	private List<WalletBean.DataBean.ListBean> buildListForAdapter(List<WalletBean.DataBean.ListBean> list) {
		// Keys keep first-seen order: A(M1), B(M2), C(M1) yields header M1, A, C, header M2, B.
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
			// Header beans are built on each rebuild and never enter actItems.
			WalletBean.DataBean.ListBean section = new WalletBean.DataBean.ListBean();
			section.setSectionType(1);
			section.setYearMonth(key);
			List<WalletBean.DataBean.ListBean> dayIncome = dayIncomes.get(key);
			result.add(section);
			result.addAll(dayIncome);
		}
		return result;
	}

	private static class ProfitRemarkHolder {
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
