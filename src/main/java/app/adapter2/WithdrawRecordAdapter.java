/*
 * Feeds a pinned-section ListView with withdrawal records grouped by month, each month led by a
 * header showing the month and the sum of its amounts. updateList gathers records in rawItems and
 * rebuilds items with generated headers. getView draws a header or a record from one layout by
 * toggling two sections. Only record rows get a WithdrawRecordClickListener, which forwards to the
 * ItemCallback.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.WithdrawRecord;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class WithdrawRecordAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionAdapter {
    /**
     * Read by WithdrawRecordClickListener at click time; while it is null, record clicks do
     * nothing.
     */
    public ItemCallback<WithdrawRecord> listener;
    /**
     * The displayed list with header entries mixed in; ListView positions index into it.
     */
    public List<WithdrawRecord> items = new ArrayList<>();
    /**
     * Every record received since the last reset, without headers, regrouped in full on each
     * update.
     */
    public List<WithdrawRecord> rawItems = new ArrayList<>();

    public ItemCallback<WithdrawRecord> getListener() {
        return listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Records and headers are the two view types, so section types must be 0 or 1, the only
        // values ListView accepts with a count of 2.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getSectionType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithdrawRecordViewHolder viewHolder;

        // Views are looked up once per inflated row and cached in its tag, so every bind must set
        // the visibility of both sections on reused rows.
        if (convertView == null) {
            viewHolder = new WithdrawRecordViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presentation_record, null);
            viewHolder.sectionView = convertView.findViewById(R.id.presentation_record_rl_section);
            viewHolder.contentView = convertView.findViewById(R.id.presentation_record_rl_content);
            viewHolder.monthText = (TextView) convertView.findViewById(R.id.presentation_record_tv_month);
            viewHolder.successMoneyText = (TextView) convertView.findViewById(R.id.presentation_record_tv_success_money);

            viewHolder.weekText = (TextView) convertView.findViewById(R.id.presentation_record_tv_week);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.presentation_record_tv_date);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.presentation_record_tv_money);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.presentation_record_tv_status);
            viewHolder.bankAccountText = (TextView) convertView.findViewById(R.id.presentation_record_tv_bank_account);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WithdrawRecordViewHolder) convertView.getTag();
        }

        final WithdrawRecord record = getItem(position);
        if (1 == record.getSectionType()) {
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.sectionView.setVisibility(View.VISIBLE);
            // A reused row may still hold a record's click listener, so header rows clear it here.
            convertView.setOnClickListener(null);
            viewHolder.monthText.setText(record.getYearMonth());
            // The month total goes through MoneyConveterUtil before it is placed in the label;
            // record amounts below use the same converter with a plus sign.
            viewHolder.successMoneyText.setText(String.format("成功提现总额:￥%s元", MoneyConveterUtil.conveterToYuan(record.getTotalAmount())));
        } else {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.sectionView.setVisibility(View.GONE);
            viewHolder.weekText.setText(record.getWeek());
            viewHolder.dateText.setText(record.getMonthDay());
            viewHolder.moneyText.setText(String.format("+%s", MoneyConveterUtil.conveterToYuan(record.getAmount())));
            viewHolder.statusText.setText(record.getStatusName());
            viewHolder.bankAccountText.setText(String.format("%s 尾号:%s", record.getBankCardName(), record.getAcctNoEndFour()));
            // The position passed here counts header entries as well as records.
            convertView.setOnClickListener(new WithdrawRecordClickListener(this, record, position));
        }
        return convertView;
    }

    /**
     * A null list is ignored, and an empty list with reset clears both lists. Otherwise the list
     * is appended to rawItems, after clearing it when reset is set, and regrouped in full. For
     * example, a later page with a record in M2 joins M2's existing group, and M1 stays first.
     */
    public void updateList(List<WithdrawRecord> list, boolean reset) {
        if (list == null) {
            return;
        }
        if (list.size() == 0 && reset) {
            rawItems.clear();
            items.clear();
        } else {
            if (reset) {
                rawItems.clear();
            }
            rawItems.addAll(list);
            items.clear();
            items.addAll(groupByMonth(rawItems));
        }
        notifyDataSetChanged();
    }

    @Override
    public WithdrawRecord getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Flattens the records into one list with a header row per month carrying that month's total
    private List<WithdrawRecord> groupByMonth(List<WithdrawRecord> list) {
        // Months keep the order of their first appearance; putting an existing key again keeps its
        // place.
        LinkedHashMap<String, List<WithdrawRecord>> map = new LinkedHashMap<>();

        for (WithdrawRecord record : list) {
            List<WithdrawRecord> monthItem = map.get(record.getYearMonth());
            if (monthItem == null) {
                monthItem = new ArrayList<>();
            }
            monthItem.add(record);
            map.put(record.getYearMonth(), monthItem);
        }
        List<WithdrawRecord> mvpList = new ArrayList<>();
        Set<String> months = map.keySet();
        for (String month : months) {
            WithdrawRecord section = new WithdrawRecord();
            section.setSectionType(1);
            section.setYearMonth(month);
            List<WithdrawRecord> monthList = map.get(month);
            // Adds each record's amount onto the header total, starting from the value a new
            // WithdrawRecord holds; amounts of 100 and 250 raise it by 350.
            for (WithdrawRecord item : monthList) {
                section.setTotalAmount(section.getTotalAmount() + item.getAmount());
            }
            mvpList.add(section);
            mvpList.addAll(monthList);
        }
        return mvpList;
    }


    public void setListener(ItemCallback<WithdrawRecord> listener) {
        this.listener = listener;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    static class WithdrawRecordViewHolder {
        View sectionView;
        View contentView;
        TextView monthText;
        TextView weekText;
        TextView dateText;
        TextView successMoneyText;
        TextView moneyText;
        TextView statusText;
        TextView bankAccountText;
    }
}
