/*
 * Carries the result of confirming a payment: the order id it concerns and a message, held in
 * public fields that also have plain getters and setters.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

/**
 * 确认支付结果
 */
public class MessFirmPay implements Serializable {

    public String orderId;
    public String msg;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
