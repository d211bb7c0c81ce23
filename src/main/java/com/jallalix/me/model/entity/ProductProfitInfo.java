/*
 * Holds one profit record for a list, with ids, amounts and labels kept as they were received. Two
 * display strings, month-time-weekday and year-month, are built on demand from createTime through
 * DateUtil.getFormatDate2. Each is cached in its own field, so it is formatted once. sectionType
 * lets the same class stand for either header rows or data rows.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import com.jallalix.me.util.DateUtil;

import java.io.Serializable;

public class ProductProfitInfo implements Serializable {

    public Long profitUserId;
    public String amount;
    public Long dataId;
    public Long dealUserId;
    public int profitType;
    public String profitTypeText;
    public String createTime;
    public String dealUserName;
    public String buyExplain;
    public String amountText;
    public String yearMonth;

    //please note : 标识item类型, 1: sectionCount, 0 : data
    public int sectionType = 0;
    /**
     * Filled either by the setter or lazily by getMonthTimeWeek. After that it is never rebuilt
     * from createTime.
     */
    public String monthTimeWeek;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public String getBuyExplain() {
        return buyExplain;
    }

    public void setBuyExplain(String buyExplain) {
        this.buyExplain = buyExplain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public Long getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(Long dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getMonthTimeWeek() {
        // A cached or explicitly set value wins. Changing createTime later does not refresh an
        // already filled monthTimeWeek.
        if (!TextUtils.isEmpty(monthTimeWeek)) {
            return monthTimeWeek;
        }

        String createTime = getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // The pattern asks for month-day, 24-hour time and full weekday name. If the formatter
            // returns null or empty, nothing useful is cached and the next call formats again.
            monthTimeWeek = DateUtil.getFormatDate2("MM-dd HH:mm EEEE", getCreateTime());
            return monthTimeWeek;
        }

        // Without a createTime the result is an empty string, not null, and the field stays empty.
        return "";
    }

    public void setMonthTimeWeek(String monthTimeWeek) {
        this.monthTimeWeek = monthTimeWeek;
    }

    public int getProfitType() {
        return profitType;
    }

    public void setProfitType(int profitType) {
        this.profitType = profitType;
    }

    public String getProfitTypeText() {
        return profitTypeText;
    }

    public void setProfitTypeText(String profitTypeText) {
        this.profitTypeText = profitTypeText;
    }

    public Long getProfitUserId() {
        return profitUserId;
    }

    public void setProfitUserId(Long profitUserId) {
        this.profitUserId = profitUserId;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Works like getMonthTimeWeek but caches the year-month form, so records from the same month
     * get an equal string.
     */
    public String getYearMonth() {
        if (!TextUtils.isEmpty(yearMonth)) {
            return yearMonth;
        }
        String createTime = getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // With the "yyyy-MM" pattern, a record created in March of a year yields that year
            // followed by "-03".
            yearMonth = DateUtil.getFormatDate2("yyyy-MM", getCreateTime());
            return yearMonth;
        }
        // Returns an empty string when there is no createTime. Callers comparing year-months then
        // see all such records as equal.
        return "";
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
