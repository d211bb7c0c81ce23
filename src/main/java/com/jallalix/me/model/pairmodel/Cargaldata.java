/*
 * Holds an order's number, total, goods name and description and an untyped payload, with getters
 * and setters; serializable.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

/**
 * 充值订单信息 (totalAmt in 分)
 */
public class Cargaldata implements Serializable {

    public String orderNo;
    /**
     * A double here, while ChatOrderInfo keeps the same field as a String; it defaults to 0.0.
     */
    public double totalAmt;
    public String goodsName;
    public String goodsDesc;
    /**
     * Typed Object, so callers cast it, and serializing this object fails if the held value is not
     * serializable.
     */
    public Object data;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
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
