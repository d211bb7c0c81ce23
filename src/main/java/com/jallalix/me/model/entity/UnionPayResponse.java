/*
 * Wraps a single order id string in a serializable object with a getter and setter.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 银联支付下单结果
 */
public class UnionPayResponse implements Serializable {

    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
