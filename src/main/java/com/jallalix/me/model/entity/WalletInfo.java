/*
 * Holds four wallet figures as doubles with matching getters and setters, and adds no logic of its
 * own.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class WalletInfo implements Serializable {

    /**
     * All amounts are double. Sums or comparisons of money made from them carry binary
     * floating-point rounding, so exact equality checks can fail.
     */
    public double annualizedRate;
    public double giveTotaLAmnt;
    public double walletBalance;
    public double yesterdayGiveAmt;

    public double getAnnualizedRate() {
        return annualizedRate;
    }

    public void setAnnualizedRate(double annualizedRate) {
        this.annualizedRate = annualizedRate;
    }

    public double getGiveTotaLAmnt() {
        return giveTotaLAmnt;
    }

    public void setGiveTotaLAmnt(double giveTotaLAmnt) {
        this.giveTotaLAmnt = giveTotaLAmnt;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public double getYesterdayGiveAmt() {
        return yesterdayGiveAmt;
    }

    public void setYesterdayGiveAmt(double yesterdayGiveAmt) {
        this.yesterdayGiveAmt = yesterdayGiveAmt;
    }
}
