/*
 * Pairs a list of available channels with one auth status object in a Serializable holder. Public
 * fields and plain accessors, with no defaults and no checks.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.AvailableChannel;
import com.jallalix.me.model.entity.ChannelAuthStatus;

import java.io.Serializable;
import java.util.List;

public class AvailableChannelResponse implements Serializable {
    public List<AvailableChannel> channel;
    /**
     * Null until set; getExitsAuth returns it as is, so callers must check it before use.
     */
    public ChannelAuthStatus exitsAuth;

    public List<AvailableChannel> getChannel() {
        return channel;
    }

    public ChannelAuthStatus getExitsAuth() {
        return exitsAuth;
    }

    public void setChannel(List<AvailableChannel> channel) {
        this.channel = channel;
    }

    public void setExitsAuth(ChannelAuthStatus exitsAuth) {
        this.exitsAuth = exitsAuth;
    }
}
