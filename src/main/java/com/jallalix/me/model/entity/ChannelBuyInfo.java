/*
 * Serializable data holder for one channel's purchase terms: id, code, name, icon, scenes, cost
 * price and type, current rate, whole-number trade amount limits, a pay trade way code, a trade
 * start/end time pair and an arrival date. Every field is public and also has a getter and setter
 * that read or write it directly, with no checks or conversion, so callers using either path see
 * the same value.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class ChannelBuyInfo implements Serializable {
    /**
     * Boxed Long, so it stays null when unset, unlike the primitive numeric fields below, which
     * default to 0 or 0.0.
     */
    public Long channelId;
    public String channelCode;
    public String channelName;
    public String channelIco;
    public String scenes;
    public double costPrice;
    public int costType;
    public double currentRate;
    /**
     * Amount limits are ints here, unlike the double limits in ChannelInfo; no code keeps the
     * minimum at or below the maximum.
     */
    public int tradeMinAmt;
    public int tradeMaxAmt;
    public int payTradeWay;
    /**
     * Kept as raw strings; nothing in this class parses, validates or compares the start and end
     * times.
     */
    public String tradeStartTime;
    public String tradeEndTime;
    /**
     * Also an unparsed string, returned exactly as it was set.
     */
    public String arrivalDate;


    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelIco() {
        return channelIco;
    }

    public void setChannelIco(String channelIco) {
        this.channelIco = channelIco;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public double getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(double currentRate) {
        this.currentRate = currentRate;
    }

    public int getPayTradeWay() {
        return payTradeWay;
    }

    public void setPayTradeWay(int payTradeWay) {
        this.payTradeWay = payTradeWay;
    }

    public String getScenes() {
        return scenes;
    }

    public void setScenes(String scenes) {
        this.scenes = scenes;
    }

    public String getTradeEndTime() {
        return tradeEndTime;
    }

    public void setTradeEndTime(String tradeEndTime) {
        this.tradeEndTime = tradeEndTime;
    }

    public int getTradeMaxAmt() {
        return tradeMaxAmt;
    }

    public void setTradeMaxAmt(int tradeMaxAmt) {
        this.tradeMaxAmt = tradeMaxAmt;
    }

    public int getTradeMinAmt() {
        return tradeMinAmt;
    }

    public void setTradeMinAmt(int tradeMinAmt) {
        this.tradeMinAmt = tradeMinAmt;
    }

    public String getTradeStartTime() {
        return tradeStartTime;
    }

    public void setTradeStartTime(String tradeStartTime) {
        this.tradeStartTime = tradeStartTime;
    }
}
