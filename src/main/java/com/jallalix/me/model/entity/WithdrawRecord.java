/*
 * Holds one withdrawal record for a list that can hold header rows and data rows, marked by
 * sectionType. The year-month and month-day strings are derived lazily from createTime through
 * DateUtil.getFormatDate2 and cached in their fields. getAcctNoEndFour gives the last four
 * characters of acctNo. week, by contrast, is a plain stored field.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import com.jallalix.me.util.DateUtil;

import java.io.Serializable;

public class WithdrawRecord implements Serializable {

    public Long id;
    public Long userId;
    /**
     * Amounts are long, not the double used in WithdrawBalanceInfo, so values may need converting
     * when the two are compared.
     */
    public long totalAmount;
    public long amount;
    public int status;
    public String statusName;
    public String createTime;
    public String acctNo;
    /**
     * Serves as the cache for getYearMonth. A value set through setYearMonth is returned without
     * formatting.
     */
    public String yearMonth;
    /**
     * Serves as the cache for getMonthDay, in the same way as yearMonth.
     */
    public String monthDay;
    public String bankCardName;
    /**
     * Not derived from createTime. It stays null unless set.
     */
    public String week;

    // 标识item类型, 1: sectionCount, 0 : data
    public int sectionType = 0;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAcctNo() {
        return acctNo;
    }

    /**
     * Returns "" for a null or empty acctNo. For "AB123456" it returns "3456".
     */
    public String getAcctNoEndFour() {
        String bankNo = "";
        if (!TextUtils.isEmpty(acctNo)) {
            // An acctNo shorter than four characters makes the start index negative, and substring
            // then throws StringIndexOutOfBoundsException.
            bankNo = acctNo.substring(acctNo.length() - 4);
        }
        return bankNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYearMonth() {
        // A filled field wins, so later changes to createTime are not reflected.
        if (!TextUtils.isEmpty(yearMonth)) {
            return yearMonth;
        }
        String createTime = getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // Formats createTime with "yyyy-MM" and stores the result. A null or empty result
            // means the next call formats again.
            yearMonth = DateUtil.getFormatDate2("yyyy-MM", getCreateTime());
            return yearMonth;
        }
        // Without createTime the result is "" and nothing is cached.
        return "";
    }

    public String getMonthDay() {
        if (!TextUtils.isEmpty(monthDay)) {
            return monthDay;
        }
        String createTime = getCreateTime();
        if (!TextUtils.isEmpty(createTime)) {
            // Uses the "MM-dd" pattern, so the 5th of March gives "03-05". The result is cached
            // like yearMonth.
            monthDay = DateUtil.getFormatDate2("MM-dd", getCreateTime());
            return monthDay;
        }
        // An empty string rather than null, so callers can show it directly.
        return "";
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }
}
