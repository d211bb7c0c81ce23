/*
 * A purchasable product: boxed id and type, name, type name, a short and a long description,
 * original and present prices as doubles, and a checked flag. Every field is public with a plain
 * getter and setter, and nothing ties the prices to each other or validates any field.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 可购买的产品 (通道/等级); prices in 分
 */
public class ProductInfo implements Serializable {

    /**
     * Boxed, so it can be null; unboxing it then throws.
     */
    public Long productId;
    /**
     * Boxed and nullable like productId; its values are not defined in this class.
     */
    public Integer productType;
    public String productName;
    public String typeName;
    public String simpleDesc;
    public String description;
    /**
     * For example, 9900.0 means 99.00 yuan; it is a double, so exact sums of many prices may pick
     * up rounding error.
     */
    public double originalPrice;
    /**
     * Nothing checks that this is at most originalPrice.
     */
    public double presentPrice;
    /**
     * Defaults to false; each instance keeps its own flag, so checking one product does not clear
     * any other.
     */
    public boolean checked;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
