/*
 * Fills the bank-channel screen from a successful channel-list response. It stores the bank list
 * on the activity, marks the first bank as checked, and installs a new grid adapter and the list
 * header. It then selects the first bank, shows its name, and appends that bank's channels to the
 * activity's running channel list before building the channel list adapter.
 */
package app.listener;

import com.jallalix.anew.activity.MyChannel;
import com.jallalix.anew.bean.BankChannel;

import java.util.List;

import app.adapter.BankCardAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class ChannelDataHandler implements ResultCallback {

    public final MyChannel channel;

    public ChannelDataHandler(MyChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onResult(int code, String data) {
        if (code == 0) {
            BankChannel bean = JsonUtil.parseBean(data, BankChannel.class);
            channel.data = bean.getData();
            // Only index 0 ends up checked. Every other entry is cleared, so flags from the
            // response do not carry over.
            for (int i = 0; i < channel.data.size(); i++) {
                if (i == 0) {
                    channel.data.get(0).setIschecked(true);
                } else {
                    channel.data.get(i).setIschecked(false);
                }
            }
            channel.adapter = new BankCardAdapter(channel, channel.data);
            channel.gridview.setAdapter(channel.adapter);
            // The header is added before the empty check, so it is attached even when no banks
            // come back.
            channel.listview.addHeaderView(channel.headview);
            // With no banks there is nothing to select, so the selection label and channel list
            // keep their previous state.
            if (channel.data.size() == 0) {
                return;
            }
            channel.dataBean = channel.data.get(0);
            channel.tvSelect.setText(channel.dataBean.getBankName());
            List<BankChannel.DataBean.ChannelsBean> channelsBeens = channel.dataBean.getChannels();
            channelsBeens.size();
            // addAll appends rather than replaces, so channels from earlier calls stay in
            // channelsall.
            channel.channelsall.addAll(channelsBeens);
            channel.setAdapter(channel.channelsall, false);
        }
    }
}
