/*
 * Binds ProfitInfo rows to item_gain_profit_record with rank, user name, total and profit amounts
 * converted to yuan. Row clicks go through ProfitItemClickListener to the ItemCallback set on this
 * adapter.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ProfitInfo;
import com.jallalix.me.util.MoneyConveterUtil;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.adapter.callback.ItemCallback;

public class ProfitAdapter extends BaseListAdapter<ProfitInfo> {

    private ItemCallback<ProfitInfo> listener;

    public void setListener(ItemCallback<ProfitInfo> listener) {
        this.listener = listener;
    }

    protected ItemCallback<ProfitInfo> getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gain_profit_record;
    }

    @Override
    public void bindView(ListViewHolder holder, final ProfitInfo info, int position) {
        holder.setText3(R.id.tv_gain_profit, info.getRankName());
        holder.setText3(R.id.tv_gain_name, info.getUserName());
        // The escape is the fullwidth yen/yuan sign, placed before the amount after conversion to
        // yuan; the profit amount line below uses the same format.
        holder.setText3(R.id.tv_gain_totalAmt, String.format("\uffe5%s", MoneyConveterUtil.conveterToYuan(info.getTotalAmt())));
        holder.setText3(R.id.tv_record_profitAmount, String.format("\uffe5%s", MoneyConveterUtil.conveterToYuan(info.getProfitAmount())));
        // A fresh listener per bind keeps the info and position current.
        holder.getView().setOnClickListener(new ProfitItemClickListener(this, info, position));

    }
}
