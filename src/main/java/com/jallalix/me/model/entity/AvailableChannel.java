/*
 * One receiving channel from a reply, giving its name and whether it is available.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 可用的收款通道
 */
public class AvailableChannel implements Serializable {

    public String channelName;
    /**
     * Reads false when the reply leaves it out.
     */
    public boolean available;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
