/*
 * Promotion earnings for one user: user name, rank name, and totalAmt and profitAmount as doubles.
 * It has public fields with plain getters and setters.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 推广收益 (amounts in 分)
 */
public class ProfitInfo implements Serializable {

    public String userName;
    public String rankName;
    /**
     * For example, 50000.0 shows as 500.00 yuan; being a double, large sums can lose exact cents.
     */
    public double totalAmt;
    /**
     * Nothing here checks that this does not exceed totalAmt or derives one from the other.
     */
    public double profitAmount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(double profitAmount) {
        this.profitAmount = profitAmount;
    }
}
