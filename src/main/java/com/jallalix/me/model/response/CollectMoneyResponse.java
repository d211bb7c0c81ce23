/*
 * Holds a list of channels and a list of bank cards as a Serializable holder with public fields
 * and accessors.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.model.entity.ChannelInfo;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CollectMoneyResponse implements Serializable {
    public List<ChannelInfo> channels;
    public List<BankCardInfo> unionBank;

    public List<ChannelInfo> getChannels() {
        // Returns an immutable empty list when channels is null, so callers can loop without a
        // null check but cannot add to the result; getUnionBank gives no such fallback and can
        // return null.
        return channels == null? Collections.emptyList() : channels ;
    }

    public List<BankCardInfo> getUnionBank() {
        return unionBank;
    }

    public void setChannels(List<ChannelInfo> channels) {
        this.channels = channels;
    }

    public void setUnionBank(List<BankCardInfo> unionBank) {
        this.unionBank = unionBank;
    }
}
