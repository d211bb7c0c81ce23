/*
 * Detail of one bill as the server sends it: order number, type, ordered and actual amounts,
 * channel, pay mode, trade type, pay status as both a code and a name, rate, remark and creation
 * time.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 账单详情
 */
public class BillDetailInfo implements Serializable {

    /**
     * A String here, unlike the Long ids of the other entities.
     */
    public String id;
    public String orderNo;
    /**
     * An int code that this class gives no meaning.
     */
    public int type;
    /**
     * orderAmount and actualAmount are primitive doubles, so a missing value reads as 0.0, not
     * null.
     */
    public double orderAmount;
    public double actualAmount;
    public String channelName;
    public String payModeName;
    public String tradeTypeName;
    /**
     * The status arrives twice, once as a code and once as a name, and neither is derived from the
     * other here.
     */
    public String payStatusCode;
    public String payStatusName;
    /**
     * A boxed Double, so unlike the amounts it stays null when the reply leaves it out.
     */
    public Double rate;
    public String remark;
    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    public String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getPayStatusCode() {
        return payStatusCode;
    }

    public void setPayStatusCode(String payStatusCode) {
        this.payStatusCode = payStatusCode;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
