/*
 * Closes the channel dialog when any channel is picked; the chosen data and position are not read,
 * and the dismiss listener does the rest.
 */
package app.dialog;

import com.jallalix.me.model.entity.ChannelInfo;

import app.adapter.callback.ItemCallback;

/**
 * 支付渠道点选监听器
 *
 */
public class ChannelSelectListener implements ItemCallback<ChannelInfo> {

    public final ChannelDialog dialog;

    public ChannelSelectListener(ChannelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(ChannelInfo data, int position) {
        dialog.dismiss();
    }
}
