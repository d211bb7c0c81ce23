/*
 * Handles taps on a payment channel row in MyChannel and ignores them while isClickAble is false.
 * On the first tap on a channel, or a tap on one flagged SetIsGone, it either shows an
 * auth-failure dialog or checks that channel alone. It then marks the channel usable or not by
 * comparing the current time with its trading hours and doubleMoney with its amount limits. A tap
 * on a channel that is already checked and usable starts payment through the flow that its scenes
 * string selects.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MyChannel;
import com.jallalix.anew.bean.BankChannel;
import com.jallalix.me.util.ToastUtils;

import app.net.AppUtils;

import java.util.Date;

public class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    private final MyChannel channel;

    public ChannelItemClickListener(MyChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (channel.isClickAble) {
            // List positions run one ahead of channelsall indexes, so a tap at position 3 reads
            // channelsall.get(2).
            channel.channelsBeanClick = channel.channelsall.get(position - 1);
            if (!channel.channelsBeanClick.isIschecked() || channel.channelsBeanClick.getSetIsGone()) {
                for (int i = 0; i < channel.channelsall.size(); i++) {
                    if (i == position - 1) {
                        BankChannel.DataBean.ChannelsBean channelsBean = channel.channelsall.get(i);
                        // 增加判断： 根据authFail字段来判断  开通？  禁用？
                        if (channelsBean.getAuthFail() != null && channelsBean.getAuthFail().size() > 0) {
                            // 先只处理一个数据
                            for (BankChannel.DataBean.ChannelsBean.AuthFailBean authFail : channelsBean.getAuthFail()) {
                                // Only the first authFail entry is shown, and the method returns
                                // before any check mark changes, so the list keeps its previous
                                // selection.
                                channel.showAuthTipDialog(authFail.getState(), authFail.getScane());
                                break;
                            }
                            return;
                        }
                        channel.channelsall.get(i).setIschecked(true);
                        channel.tvSelect.setText(channel.dataBean.getBankName() + " " + channel.channelsall.get(i).getChannelName());
                        long date = System.currentTimeMillis();
                        Date date1 = new Date();
                        date1.setTime(date);
                        String TradeStartTime = channel.channelsall.get(i).getStartTime();
                        String TradeEndTime = channel.channelsall.get(i).getEndTime();
                        boolean b = AppUtils.isTimeInRange(date1, TradeStartTime, TradeEndTime);
                        double TradeMinAmt = channel.channelsall.get(i).getTradeMinAmt();
                        double TradeMaxAmt = channel.channelsall.get(i).getTradeMaxAmt();
                        // A channel is usable when the time is inside its trading hours and
                        // doubleMoney lies between TradeMinAmt and TradeMaxAmt with both ends
                        // included: with limits of 10 and 5000, amounts of 10 and 5000 pass while
                        // 9.99 fails.
                        if (b && !(channel.doubleMoney < TradeMinAmt) && !(channel.doubleMoney > TradeMaxAmt)) {
                            channel.channelsall.get(i).setSetIsGone(false);
                            channel.error.setVisibility(View.GONE);
                        } else {
                            channel.channelsall.get(i).setSetIsGone(true);
                            // An unusable channel stays checked but is flagged SetIsGone, so a
                            // later tap runs these checks again instead of paying; message 1 is
                            // posted to the activity's handler with no delay.
                            channel.handler.sendEmptyMessageDelayed(1, 0);
                        }
                    } else {
                        channel.channelsall.get(i).setIschecked(false);
                    }
                }
                channel.setAdapter(channel.channelsall, false);
            } else {
                String channelSencen = channel.channelsBeanClick.getScenes();
                if (channelSencen.contains("01") || channelSencen.contains("02")) {//01、02 是扫描支付
                    channel.scanActiveOrPassive();//主扫 / 被扫 支付
                } else if (channelSencen.contains("03")) {//这是公众号 3
                    channel.unionPayAPI();
                } else if (channelSencen.contains("04")) {//这是apk支付 4
                    channel.unionPaySDK();
                } else if (channelSencen.contains("07")) {//这是WAP支付 7
                    channel.WapPay();
                } else {
                    ToastUtils.showShortToast("该支付方式暂不支持");
                }
            }
        }
    }
}
