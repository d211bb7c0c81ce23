package com.jallalix.pay.alipay;

/**
 * Alipay order string as signed by the server (the "data" field of the pay-order reply).
 */
public class AlipayInfo {

    private String orderInfo;

    public AlipayInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
