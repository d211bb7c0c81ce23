/*
 * Click handler for one row of ChannelChooseAdapter. It makes the tapped channel the selected one
 * and then tells the listener.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.ChannelInfo;

/**
 * 渠道列表被点击监听
 */

public class ChannelClickListener implements View.OnClickListener {

    public final int position;
    public final ChannelInfo channel;
    public final ChannelChooseAdapter adapter;

    public ChannelClickListener(ChannelChooseAdapter adapter, ChannelInfo info, int position) {
        this.adapter = adapter;
        this.channel = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clearing first and then checking this channel leaves it as the only checked item among
        // the adapter's items.
        ChannelChooseAdapter.clearChecked(adapter);
        channel.setChecked(true);
        if (ChannelChooseAdapter.getListener(adapter) != null) {
            ChannelChooseAdapter.getListener(adapter).onItemSelected(channel, position);
        }
    }

}
