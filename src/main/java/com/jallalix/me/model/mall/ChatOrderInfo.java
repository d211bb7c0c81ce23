/*
 * Carries an order's number, total, goods name and description plus an untyped payload, all public
 * with getters and setters.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * 微信支付的订单信息
 */
public class ChatOrderInfo implements Serializable {

    public String orderNo;
    /**
     * Kept as a String, unlike the double totalAmt in Cargaldata, so callers must parse it before
     * any arithmetic.
     */
    public String totalAmt;
    public String goodsName;
    public String goodsDesc;
    /**
     * Typed Object, so callers must cast it; Java serialization of this object fails with
     * NotSerializableException if the value held here is not serializable.
     */
    public Object data;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
