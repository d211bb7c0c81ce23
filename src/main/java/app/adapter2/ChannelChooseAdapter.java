/*
 * Lists channels to pick from and marks the checked one with an arrow icon. A tap goes through
 * ChannelClickListener, which uses clearChecked and then checks the tapped channel before calling
 * the listener. The checked state is kept on the ChannelInfo items themselves.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.util.MoneyConveterUtil;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

/**
 * 渠道类型.
 */
public class ChannelChooseAdapter extends BaseListAdapter<ChannelInfo> {

    public ItemCallback<ChannelInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_channel_choose;
    }

    @Override
    public void bindView(ListViewHolder viewHolder, final ChannelInfo channel, final int position) {
        ImageLoader.getInstance().loadUrl(viewHolder.getImageView(R.id.iv_channel_icon), channel.getPayIcon());
        viewHolder.setText3(R.id.tv_channel_name, channel.getChannelName());
        viewHolder.setText3(R.id.tv_channel_arrivalDate, channel.getArrivalDate());
        // Two decimals with no percent sign, so 0.6 shows as "费率0.60".
        viewHolder.setText3(R.id.tv_channel_rate, String.format("费率%.2f", channel.getCurrentRate()));
        viewHolder.setText3(R.id.tv_channel_choose_remark, String.format("(额度 : %s~%s元,运营时间: %s ~ %s)", MoneyConveterUtil.conveterToYuan(channel.getTradeMinAmt()), MoneyConveterUtil.conveterToYuan(channel.getTradeMaxAmt()), channel.getStartTime(), channel.getEndTime()));
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the channel is
        // checked.
        if (channel.isChecked()) {
            viewHolder.getImageView(R.id.iv_gray_right).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getImageView(R.id.iv_gray_right).setVisibility(View.INVISIBLE);
        }
        viewHolder.getView().setOnClickListener(new ChannelClickListener(this, channel, position));
    }

    /**
     * Clears the flag on every item in the inherited items list.
     */
    private void uncheckAll() {
        for (ChannelInfo info : items) {
            info.setChecked(false);
        }
    }

    public void setListener(ItemCallback<ChannelInfo> listener) {
        this.listener = listener;
    }

    public static ItemCallback getListener(ChannelChooseAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Static hook that ChannelClickListener uses to clear all check marks before setting its own.
     */
    public static void clearChecked(ChannelChooseAdapter adapter) {
        adapter.uncheckAll();
    }
}
