/*
 * Result of ordering a product: order id, product name, description, image address and order
 * amount. It has public fields with plain getters and setters and no checks.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 产品购买下单结果 (orderAmount in 分)
 */
public class ProductPlaceOrderInfo implements Serializable {

    public String orderId;
    public String productName;
    public String description;
    /**
     * A plain string that is not validated as an address.
     */
    public String imgUrl;
    /**
     * A double, unlike ProductCreateOrderInfo.totalAmt, which is a long; for example, 12800.0
     * means 128.00 yuan, and callers must divide by 100 themselves.
     */
    public double orderAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
}
