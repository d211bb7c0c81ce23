/*
 * Holds the figures used before a balance withdrawal, as plain fields with getters and setters and
 * no checks. It covers balances, today's cashed amount and limit, fee settings, and a list of fee
 * tiers in the nested PoundagesBean. Nothing here computes a fee from the tiers or checks the
 * limits.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawBalanceInfo implements Serializable {

    public double activityBalance;    // 活动余额
    /**
     * Integer rather than int, so it can be null. Unboxing it into an int throws
     * NullPointerException.
     */
    public Integer balanceType;       // 余额类型
    public double currentPoundage;    // 当前手续费
    public String desc;
    public double minFeeAmt;
    public double noneFeeAmount;      // 单笔免手续费金额
    public double overAmt;
    /**
     * Boxed like balanceType and may be null. How a type value picks between currentPoundage,
     * minFeeAmt or the tiers is not decided in this class.
     */
    public Integer poundageType;      // 手续费类型
    /**
     * May be null, and the getter returns it as is. Unlike UserInfo.getAutentList, there is no
     * empty-list fallback, so callers must check before iterating.
     */
    public List<PoundagesBean> poundages;  // 阶段的手续费信息
    public double toDayCashed; // 当天已提现金额
    public double todayLimit;  // 当天限额
    public double walletBalance;  // 钱包余额

    public double getActivityBalance() {
        return activityBalance;
    }

    public void setActivityBalance(double activityBalance) {
        this.activityBalance = activityBalance;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public double getCurrentPoundage() {
        return currentPoundage;
    }

    public void setCurrentPoundage(double currentPoundage) {
        this.currentPoundage = currentPoundage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getMinFeeAmt() {
        return minFeeAmt;
    }

    public void setMinFeeAmt(double minFeeAmt) {
        this.minFeeAmt = minFeeAmt;
    }

    public double getNoneFeeAmount() {
        return noneFeeAmount;
    }

    public void setNoneFeeAmount(double noneFeeAmount) {
        this.noneFeeAmount = noneFeeAmount;
    }

    public double getOverAmt() {
        return overAmt;
    }

    public void setOverAmt(double overAmt) {
        this.overAmt = overAmt;
    }

    public Integer getPoundageType() {
        return poundageType;
    }

    public void setPoundageType(Integer poundageType) {
        this.poundageType = poundageType;
    }

    public List<PoundagesBean> getPoundages() {
        // Returns the same list object that was set, so edits through it change this instance.
        return poundages;
    }

    public void setPoundages(List<PoundagesBean> poundages) {
        this.poundages = poundages;
    }

    public double getToDayCashed() {
        return toDayCashed;
    }

    public void setToDayCashed(double toDayCashed) {
        this.toDayCashed = toDayCashed;
    }

    public double getTodayLimit() {
        return todayLimit;
    }

    public void setTodayLimit(double todayLimit) {
        this.todayLimit = todayLimit;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    /**
     * One fee tier: an amount range given by minAmt and maxAmt, with its poundage. Tiers are
     * neither sorted nor checked for overlap. Whether the bounds are inclusive is left to the code
     * that applies them.
     */
    public static class PoundagesBean implements Serializable{

        public double maxAmt;
        public double minAmt;
        public double poundage;

        public double getMaxAmt() {
            return maxAmt;
        }

        public void setMaxAmt(double maxAmt) {
            this.maxAmt = maxAmt;
        }

        public double getMinAmt() {
            return minAmt;
        }

        public void setMinAmt(double minAmt) {
            this.minAmt = minAmt;
        }

        public double getPoundage() {
            return poundage;
        }

        public void setPoundage(double poundage) {
            this.poundage = poundage;
        }
    }
}
