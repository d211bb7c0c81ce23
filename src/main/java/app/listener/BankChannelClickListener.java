/*
 * Handles a tap on a bank row in MyChannel: when the row is not already checked, it moves the
 * check mark from the row at lastclick to the tapped row, copies that bank's channels into
 * channelsall with every channel unchecked, shows the bank name and rebuilds the channel list.
 * Tapping the row that is already checked does nothing.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MyChannel;

public class BankChannelClickListener implements AdapterView.OnItemClickListener {
    private final MyChannel channel;

    public BankChannelClickListener(MyChannel channel) {

        this.channel = channel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!channel.data.get(position).isIschecked()) {
            channel.data.get(position).setIschecked(true);
            channel.data.get(channel.lastclick).setIschecked(false);
            channel.adapter.notifyDataSetChanged();
            channel.dataBean = channel.data.get(position);
            channel.channelsclick = channel.dataBean.getChannels();
            channel.channelsall.clear();
            channel.channelsall.addAll(channel.channelsclick);
            channel.tvSelect.setText(channel.data.get(position).getBankName());
            // Channel check marks left from an earlier visit to this bank are reset, so no channel
            // starts out selected.
            for (int i = 0; i < channel.channelsall.size(); i++) {
                channel.channelsall.get(i).setIschecked(false);
            }
            channel.setAdapter(channel.channelsall, true);
            channel.lastclick = position;
            if (channel.error.getVisibility() == View.VISIBLE) {
                channel.error.setVisibility(View.GONE);
            }
        }
    }
}
