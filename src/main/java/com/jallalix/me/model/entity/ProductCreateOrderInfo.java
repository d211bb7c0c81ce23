/*
 * Result of placing a goods order: order id and order number strings, a long total amount, goods
 * name and description, and an untyped data field. It has public fields and plain getters and
 * setters, with no checks.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 商品下单结果 (totalAmt in 分)
 */
public class ProductCreateOrderInfo implements Serializable {

    /**
     * orderId and orderNo are separate strings, and nothing here links them.
     */
    public String orderId;
    public String orderNo;
    /**
     * For example, 1999 here stands for 19.99 yuan; divide by 100 for display, since no method
     * here does it.
     */
    public long totalAmt;
    public String goodsName;
    public String goodsDesc;
    /**
     * Typed as Object, so its shape is not fixed here; callers must check its runtime type before
     * casting.
     */
    public Object data;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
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
