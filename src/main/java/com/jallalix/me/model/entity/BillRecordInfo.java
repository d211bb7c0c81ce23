/*
 * Holds one bill record: amounts, times, channel, pay mode, pay status, rate and trade type, as
 * public fields with accessors. createTime is kept whole. Its date and time parts are split out
 * lazily by getCreateTimeToDate or getCreateTimeToTime, and whichever runs first while its cache
 * is empty fills both caches at once. sectionType starts at 0 and changes only through its setter.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class BillRecordInfo implements Serializable{

    public double actualAmount;

    public String arrivalTime;

    public String channelName;

    public String createTime;


    /**
     * Caches the part of createTime before the first space. It is filled by either split getter or
     * by its own setter, never by setCreateTime.
     */
    public String createTimeToDate;

    public String createTimeToTime;

    public String id;

    public double orderAmount;

    public String orderNo;

    public String payModeCode;

    public String payModeIcon;

    public String payModeName;

    public String payStatusCode;
    public String payStatusName;

    /**
     * Boxed, unlike the two amounts, so rate may be null and getRate can return null.
     */
    public Double rate;
    public String tradeTypeCode;
    public String tradeTypeName;


    /**
     * 标志section
     */

    public int sectionType = 0;

    public double getActualAmount() {
        return actualAmount;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Splits createTime only while the cached date is empty. Once it is filled, later changes to
     * createTime are not seen here.
     */
    public String getCreateTimeToDate() {

        if(TextUtils.isEmpty(createTimeToDate)){
            // split(" ") cuts at every single space. "D T" gives {"D","T"}, and "D T Z" keeps only
            // "T" as the time. "D  T", with two spaces, gives an empty time, so the split repeats
            // on each call. A createTime with no space makes arr[1] throw
            // ArrayIndexOutOfBoundsException, and a null createTime throws NullPointerException.
            String[] arr = getCreateTime().split(" ");
            createTimeToTime = arr[1];
            createTimeToDate = arr[0];
        }


        return createTimeToDate;
    }

    /**
     * Uses the same lazy split as getCreateTimeToDate, but it is triggered by the time cache being
     * empty; it also overwrites the cached date.
     */
    public String getCreateTimeToTime() {

        if(TextUtils.isEmpty(createTimeToTime)){
            String[] arr = getCreateTime().split(" ");
            createTimeToTime = arr[1];
            createTimeToDate = arr[0];
        }

        return createTimeToTime;
    }

    public String getId() {
        return id;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayModeCode() {
        return payModeCode;
    }

    public String getPayModeIcon() {
        return payModeIcon;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public String getPayStatusCode() {
        return payStatusCode;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public Double getRate() {
        return rate;
    }

    public int getSectionType() {
        return sectionType;
    }

    public String getTradeTypeCode() {
        return tradeTypeCode;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Does not clear the cached date and time parts. After createTime changes, the split getters
     * keep returning the old parts until those caches are set to null or empty through their
     * setters.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * A non-empty value set here is returned by getCreateTimeToDate without createTime being split
     * at all.
     */
    public void setCreateTimeToDate(String createTimeToDate) {
        this.createTimeToDate = createTimeToDate;
    }

    public void setCreateTimeToTime(String createTimeToTime) {
        this.createTimeToTime = createTimeToTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayModeCode(String payModeCode) {
        this.payModeCode = payModeCode;
    }

    public void setPayModeIcon(String payModeIcon) {
        this.payModeIcon = payModeIcon;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public void setPayStatusCode(String payStatusCode) {
        this.payStatusCode = payStatusCode;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }
}
