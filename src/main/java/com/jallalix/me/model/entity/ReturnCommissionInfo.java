/*
 * Holds one commission record, with every value, amounts and rates included, kept as a string. Two
 * display strings, month-time-weekday and year-month, are derived lazily from createTime via
 * DateUtil.getFormatDate2. Each is stored back in its field so later calls reuse it. sectionType
 * marks whether an instance is a header row or a data row.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import com.jallalix.me.util.DateUtil;

import java.io.Serializable;

public class ReturnCommissionInfo implements Serializable {

    public String channelName;
    /**
     * The amount is a String, so any sum or comparison must parse it first. Nothing in this class
     * does that.
     */
    public String profitAmt;
    public String payTradeWay;
    public String dealRate;
    public String profitType;
    public String profitRate;
    public String profitName;
    public String createTime;
    public String profitAmtText;
    /**
     * Doubles as a cache for getMonthTimeWeek. A value from the setter is returned as is and is
     * never reformatted.
     */
    public String monthTimeWeek;
    public String yearMonth;
    // 标识item类型, 1: sectionCount, 0 : data
    public int sectionType = 0;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealRate() {
        return dealRate;
    }

    public void setDealRate(String dealRate) {
        this.dealRate = dealRate;
    }

    public String getMonthTimeWeek() {
        // Returns the cached or set value first. A later setCreateTime does not change an already
        // filled monthTimeWeek.
        if (!TextUtils.isEmpty(monthTimeWeek)) {
            return monthTimeWeek;
        }

        String createTime = getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // Month-day, 24-hour time and full weekday name. A null or empty result leaves the
            // cache unfilled, so the next call tries again.
            monthTimeWeek = DateUtil.getFormatDate2("MM-dd HH:mm EEEE", getCreateTime());
            return monthTimeWeek;
        }

        // No createTime gives "" rather than null, and nothing is cached.
        return "";
    }

    public void setMonthTimeWeek(String monthTimeWeek) {
        this.monthTimeWeek = monthTimeWeek;
    }

    public String getPayTradeWay() {
        return payTradeWay;
    }

    public void setPayTradeWay(String payTradeWay) {
        this.payTradeWay = payTradeWay;
    }

    public String getProfitAmt() {
        return profitAmt;
    }

    public void setProfitAmt(String profitAmt) {
        this.profitAmt = profitAmt;
    }

    public String getProfitAmtText() {
        return profitAmtText;
    }

    public void setProfitAmtText(String profitAmtText) {
        this.profitAmtText = profitAmtText;
    }

    public String getProfitName() {
        return profitName;
    }

    public void setProfitName(String profitName) {
        this.profitName = profitName;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Same lazy scheme as getMonthTimeWeek, with the pattern "yyyy-MM".
     */
    public String getYearMonth() {
        if (!TextUtils.isEmpty(yearMonth)) {
            return yearMonth;
        }
        String createTime = getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            yearMonth = DateUtil.getFormatDate2("yyyy-MM", getCreateTime());
            // Once stored, this value outlives any change to createTime.
            return yearMonth;
        }
        // An empty string, so every record lacking createTime reports the same year-month.
        return "";
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
