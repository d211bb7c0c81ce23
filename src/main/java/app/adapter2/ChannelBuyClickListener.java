/*
 * Click handler for one channel row in ChannelBuyAdapter. It reports the channel and its position
 * to the adapter's listener, unless the adapter is read-only.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.ChannelBuyInfo;

/**
 * 通道被选择
 */

public class ChannelBuyClickListener implements View.OnClickListener {
    public final int position;
    public final ChannelBuyInfo channel;
    public final ChannelBuyAdapter adapter;

    public ChannelBuyClickListener(ChannelBuyAdapter channelBuyAdapter, ChannelBuyInfo info, int position) {
        this.adapter = channelBuyAdapter;
        this.channel = info;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        // Both the listener and the read-only flag are read at tap time, so taps on a read-only
        // adapter never reach the listener.
        if (ChannelBuyAdapter.getListener(adapter) != null && !ChannelBuyAdapter.isReadOnly(adapter)) {
            ChannelBuyAdapter.getListener(adapter).onChannelSelected(channel, position);
        }

    }
}
