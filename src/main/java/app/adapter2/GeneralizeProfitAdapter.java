/*
 * Renders GeneralizeProfitInfo rows into item_popularize, converting stored amounts to yuan
 * through MoneyConveterUtil and wrapping them in their row labels. Each bound row gets a
 * GeneralizeProfitClickListener holding this adapter, the row's info and its position. That
 * listener reads the callback through getListener at click time, so a callback set after binding
 * is still reached.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.GeneralizeProfitInfo;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.TextFormterUtil;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.adapter.callback.ItemCallback;

public class GeneralizeProfitAdapter extends BaseListAdapter<GeneralizeProfitInfo> {

    private ItemCallback<GeneralizeProfitInfo> listener;

    public void setListener(ItemCallback<GeneralizeProfitInfo> listener) {
        this.listener = listener;
    }

    protected ItemCallback<GeneralizeProfitInfo> getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_popularize;
    }

    @Override
    public void bindView(ListViewHolder holder, final GeneralizeProfitInfo info, int position) {
        // The profit count is converted to yuan, turned into a string, passed through formatMoney
        // and then prefixed with a plus sign.
        holder.getTextView(R.id.popularize_tv_money)
                .setText(String.format("+%s", TextFormterUtil.formatMoney(String.valueOf(MoneyConveterUtil.conveterToYuan(info.getProfitCount())))));
        // The %d pattern needs getUserCount to return an integer type; any other type throws
        // IllegalFormatConversionException when the row is bound.
        holder.setText3(R.id.popularize_tv_people, String.format("%d人(共推荐)", info.getUserCount()));
        holder.setText3(R.id.popularize_tv_dealcount, String.format("%s元(共交易)", MoneyConveterUtil.conveterToYuan(info.getDealCount())));
        holder.setText3(R.id.popularize_tv_level, String.format("%s品推广收益", info.getLevel()));
        holder.setText3(R.id.popularize_tv_level2, String.format("%s品为我创造的收益（元）", info.getLevel()));
        // A new listener is made on every bind, so it always carries the info and position of the
        // latest binding.
        holder.getView().setOnClickListener(new GeneralizeProfitClickListener(this, info, position));
    }
}
