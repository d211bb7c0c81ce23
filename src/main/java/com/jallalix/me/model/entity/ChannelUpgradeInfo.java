/*
 * Serializable holder for a channel's upgrade state: an int enabled flag plus canUse, needCount,
 * nextRate and remark. The count and rate are kept as strings, so callers must parse them before
 * doing any arithmetic; the accessors only read and write the public fields.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class ChannelUpgradeInfo implements Serializable{

    public String canUse;
    public int enabled;
    public String needCount;
    public String nextRate;
    public String remark;

    public String getCanUse() {
        return canUse;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getNeedCount() {
        return needCount;
    }

    public String getNextRate() {
        return nextRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setNeedCount(String needCount) {
        this.needCount = needCount;
    }

    public void setNextRate(String nextRate) {
        this.nextRate = nextRate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
