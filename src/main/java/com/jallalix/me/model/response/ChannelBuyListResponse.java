/*
 * Holds a list of channel purchase entries and an int counter as a Serializable holder with public
 * fields and plain accessors.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.ChannelBuyInfo;

import java.io.Serializable;
import java.util.List;

public class ChannelBuyListResponse implements Serializable {
    public List<ChannelBuyInfo> channels;
    /**
     * Defaults to 0 until set and is never derived from the channels list.
     */
    public int invited;

    public List<ChannelBuyInfo> getChannels() {
        return channels;
    }

    public int getInvited() {
        return invited;
    }

    public void setChannels(List<ChannelBuyInfo> channels) {
        this.channels = channels;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }
}
