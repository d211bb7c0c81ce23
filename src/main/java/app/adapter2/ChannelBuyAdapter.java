/*
 * Shows the channels that can be bought. Each row either shows the channel's icon, rate, amounts
 * and hours, or, when invites are on and the adapter is not read-only, shows an invite panel with
 * the invite count in its place. Row taps go through ChannelBuyClickListener and invite taps
 * through ChannelInviteClickListener; both reach this adapter's listener and context through the
 * static accessors.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ChannelBuyInfo;
import com.jallalix.me.util.MoneyConveterUtil;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

/**
 * 购买通道列表.
 */
public class ChannelBuyAdapter extends BaseListAdapter<ChannelBuyInfo> {


    /**
     * Hides the detail view, turns off invite mode, and makes ChannelBuyClickListener ignore taps.
     */
    public boolean readOnly;
    /**
     * When true and the adapter is not read-only, every bound row shows the invite panel instead
     * of channel details.
     */
    public boolean showInvite;
    public int inviteCount;

    @Override
    public int getLayoutId() {
        return R.layout.item_channel;
    }

    public ChannelBuyListener listener;

    public ChannelBuyAdapter(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public static boolean isReadOnly(ChannelBuyAdapter adapter) {
        return adapter.readOnly;
    }

    @Override
    public void bindView(ListViewHolder viewHolder, final ChannelBuyInfo channel, final int position) {

        // 非只读且需要邀请时, 显示邀请好友视图
        if (!readOnly && showInvite) {
            // The count comes from setInviteCount; for example, 3 gives "当前邀请人数: 3人".
            viewHolder.setText3(R.id.tv_channel_invited, String.format("当前邀请人数: %d人", inviteCount));
            viewHolder.findView(R.id.tv_channel_invited_friend).setOnClickListener(new ChannelInviteClickListener(ChannelBuyAdapter.this));

            viewHolder.findView(R.id.ll_channel_view).setVisibility(View.GONE);
            viewHolder.findView(R.id.ll_channel_invtation).setVisibility(View.VISIBLE);
            // The row itself stops responding to taps in invite mode; only the invite text has a
            // listener.
            viewHolder.getView().setOnClickListener(null);
        } else {

            viewHolder.findView(R.id.ll_channel_invtation).setVisibility(View.GONE);
            viewHolder.findView(R.id.ll_channel_view).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.tv_channel_detail).setVisibility(readOnly ? View.GONE : View.VISIBLE);

            ImageLoader.getInstance().loadUrl(viewHolder.getImageView(R.id.iv_channel_icon), channel.getChannelIco());
            viewHolder.setText3(R.id.iv_channel_name, channel.getChannelName());

            viewHolder.setText3(R.id.tv_channel_arriveDate, channel.getArrivalDate());
            // The rate is shown with two decimals and a percent sign, so 0.6 shows as "0.60%".
            viewHolder.setText3(R.id.tv_channel_rate, String.format("%.2f%%", channel.getCurrentRate()));

            viewHolder.setText3(R.id.tv_channel_settlement, MoneyConveterUtil.conveterToYuan(channel.getCostPrice()));
            viewHolder.setText3(R.id.tv_channel_quota, String.format("单笔%s元", MoneyConveterUtil.conveterToYuan(channel.getTradeMaxAmt())));
            // The amounts go through MoneyConveterUtil before being put with the trade start and
            // end times into one remark line.
            viewHolder.setText3(R.id.tv_channel_remark, String.format("(刷卡额度:%s-%s元,运营时间: %s-%s)", MoneyConveterUtil.conveterToYuan(channel.getTradeMinAmt()), MoneyConveterUtil.conveterToYuan(channel.getTradeMaxAmt()), channel.getTradeStartTime(), channel.getTradeEndTime()));
            viewHolder.getView().setOnClickListener(new ChannelBuyClickListener(ChannelBuyAdapter.this, channel, position));
        }
    }

    public static ChannelBuyListener getListener(ChannelBuyAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Gives ChannelInviteClickListener the inherited context so it can start the share screen.
     */
    public static Context getContext(ChannelBuyAdapter adapter) {
        return adapter.context;
    }

    public void setListener(ChannelBuyListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value; rows already on screen change the next time they are bound.
     */
    public void setInviteCount(int value) {
        inviteCount = value;
    }

    public void setShowInvite(boolean showInvite) {
        this.showInvite = showInvite;
    }


    public interface ChannelBuyListener {
        void onChannelSelected(ChannelBuyInfo info, int position);
    }
}
