/*
 * Switches the channel list to the chosen payment type by storing it on the activity and
 * triggering a refresh.
 */
package app.product.buy;

import app.adapter.callback.ItemCallback;

import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;

public class PayTypeSelectListener implements ItemCallback<PaymentMethodInfo> {

    public final ChannelBuyListActivity activity;

    public PayTypeSelectListener(ChannelBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(PaymentMethodInfo data, int position) {
        // The type is set before autoRefresh so that the refresh request reads the new pay trade
        // way.
        activity.currentPayTradeWay = data.getPayType();
        activity.ptr_channel_list.autoRefresh();
    }
}
