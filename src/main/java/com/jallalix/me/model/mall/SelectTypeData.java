/*
 * Carries an order number string and a payment amount held as a double; accessors read and write
 * the public fields unchanged, and an unset amount reads as 0.0.
 */
package com.jallalix.me.model.mall;

public class SelectTypeData {

    public String OrderNo;
    public double PayMoney;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }
}
