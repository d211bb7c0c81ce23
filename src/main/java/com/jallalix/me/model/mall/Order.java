/*
 * Holds four order values behind plain get/set pairs: an int Distribution, a double PayMoney, a
 * String OrderId and an int OrderStatus. The class is not Serializable, and these fields default
 * to 0, 0.0, null and 0.
 */
package com.jallalix.me.model.mall;

public class Order {

    public int Distribution;
    public double PayMoney;
    public String OrderId;
    public int OrderStatus;

    public int getDistribution() {
        return Distribution;
    }

    public void setDistribution(int Distribution) {
        this.Distribution = Distribution;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double PayMoney) {
        this.PayMoney = PayMoney;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }
}
