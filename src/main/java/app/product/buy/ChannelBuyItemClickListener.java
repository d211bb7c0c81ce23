/*
 * Opens the product detail screen when a channel is picked from the buy list. It passes the chosen
 * item's channel name, id, code and pay trade way.
 */
package app.product.buy;

import app.adapter2.ChannelBuyAdapter;

import com.jallalix.me.model.entity.ChannelBuyInfo;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;
import com.jallalix.me.module.product.activity.ProductDetailActivity;

public class ChannelBuyItemClickListener implements ChannelBuyAdapter.ChannelBuyListener {

    public final ChannelBuyListActivity activity;

    public ChannelBuyItemClickListener(ChannelBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(ChannelBuyInfo item, int position) {
        // The second argument is a fixed 0 for every channel.
        ProductDetailActivity.start(activity.context, 0, item.getChannelName(), item.getChannelId(), item.getChannelCode(), item.getPayTradeWay());
    }
}
