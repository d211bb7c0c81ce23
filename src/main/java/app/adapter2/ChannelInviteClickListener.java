/*
 * Invite text tap handler for ChannelBuyAdapter; it starts the share screen using the adapter's
 * context.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.module.generalize.GeneralizeShareActivity;

/**
 * 邀请好友
 */

public class ChannelInviteClickListener implements View.OnClickListener {

    public final ChannelBuyAdapter adapter;

    public ChannelInviteClickListener(ChannelBuyAdapter channelBuyAdapter) {
        this.adapter = channelBuyAdapter;
    }

    @Override
    public void onClick(View v) {
        GeneralizeShareActivity.start(ChannelBuyAdapter.getContext(adapter));
    }
}
