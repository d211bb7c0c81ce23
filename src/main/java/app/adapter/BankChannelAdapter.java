/*
 * Binds payment-channel beans to list rows, one row for each entry of the channels list, using the
 * layout id passed in. Each row is inflated once and keeps its child views in a ChannelViewHolder
 * stored as the view's tag. Every getView call then rebinds the row from the bean at that
 * position. Rows are filled only when the layout is R.layout.channel_item; any other layout is
 * inflated and returned unbound. The selection and the rightGone marker are read from bean flags
 * on each bind, so they follow the beans after the list is refreshed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jallalix.anew.bean.BankChannel;
import com.jallalix.me.R;

import java.util.List;

public class BankChannelAdapter extends BaseAdapter {
    public Context context;
    public List<BankChannel.DataBean.ChannelsBean> channels;
    /**
     * Chosen by the caller; getView compares it with R.layout.channel_item to decide whether views
     * are looked up and filled.
     */
    public int layoutId;

    public BankChannelAdapter(Context context, int layoutId, List<BankChannel.DataBean.ChannelsBean> channels) {
        super();
        this.context = context;
        this.channels = channels;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder = new ChannelViewHolder();
            // With another layout the holder fields stay null. The same check below skips binding,
            // so those null fields are never touched.
            if (layoutId == R.layout.channel_item) {
                holder.bankIcon = convertView.findViewById(R.id.bank_icon);
                holder.rightGone = convertView.findViewById(R.id.right_gone);
                holder.radioBtn = convertView.findViewById(R.id.radio_btn);
                holder.channelName = convertView.findViewById(R.id.channel_name);
                holder.rate = convertView.findViewById(R.id.rate);
                holder.money = convertView.findViewById(R.id.money);
                holder.time = convertView.findViewById(R.id.time);
                holder.card = convertView.findViewById(R.id.card);
                holder.remark = convertView.findViewById(R.id.remark);
            }
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        if (layoutId == R.layout.channel_item) {
            BankChannel.DataBean.ChannelsBean channelsBean = channels.get(position);
            com.bumptech.glide.Glide.with(context).load(channelsBean.getChanelIco()).into(holder.bankIcon);
            holder.channelName.setText(channelsBean.getChannelName());
            // The rate reads as a percentage plus a fixed charge; for example, current rate 0.6
            // and cost price 2 give "0.6%+2元". The amount and time rows join their two bounds with
            // a dash.
            holder.rate.setText(channelsBean.getCurrentRate() + "%+" + channelsBean.getCostPrice() + "元");
            holder.money.setText(channelsBean.getTradeMinAmt() + "-" + channelsBean.getTradeMaxAmt());
            holder.time.setText(channelsBean.getStartTime() + "-" + channelsBean.getEndTime());
            holder.card.setText(channelsBean.getSettlementBank());
            holder.remark.setText(channelsBean.getRemark());
            holder.radioBtn.setChecked(channelsBean.isIschecked());
            // rightGone is shown only for a checked row whose setIsGone flag is false; unchecked
            // rows always hide it. Every branch sets the visibility, so a recycled row keeps none
            // from before. Both flags are unboxed, so getSetIsGone must be non-null for a checked
            // row.
            Boolean aBoolean = channelsBean.isIschecked();
            if (aBoolean) {
                Boolean setIsGone = channelsBean.getSetIsGone();
                if (setIsGone) {
                    holder.rightGone.setVisibility(View.GONE);

                } else {
                    holder.rightGone.setVisibility(View.VISIBLE);
                }
            } else {
                holder.rightGone.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ChannelViewHolder {
        public ImageView bankIcon, rightGone;
        public TextView channelName, rate, money, time, card, remark;
        public RadioButton radioBtn;
    }

}
