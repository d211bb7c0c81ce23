/*
 * Serializable row for one level: a level string, a user count held as a long, and deal and profit
 * counts held as doubles, so fractional values are possible. The accessors only read and write the
 * public fields.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class GeneralizeProfitInfo implements Serializable{

    public double dealCount;
    public double profitCount;
    public String level;
    public long userCount;

    public double getDealCount() {
        return dealCount;
    }

    public String getLevel() {
        return level;
    }

    public double getProfitCount() {
        return profitCount;
    }

    public long getUserCount() {
        return userCount;
    }

    public void setDealCount(double dealCount) {
        this.dealCount = dealCount;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setProfitCount(double profitCount) {
        this.profitCount = profitCount;
    }

    public void setUserCount(long userCount) {
        this.userCount = userCount;
    }
}
