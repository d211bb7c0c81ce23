/*
 * Holds a shop's certification data as five public fields with plain getters and setters,
 * serializable so it can be stored or passed as one object.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 店铺认证信息
 */
public class ShopAuthInfo implements Serializable {

    /**
     * Boxed Integer, so it stays null until set; unboxing a null value into an int throws
     * NullPointerException.
     */
    public Integer authType;
    public String shopName;
    /**
     * Codes and names are kept as two separate strings; nothing here keeps them in step or defines
     * their format.
     */
    public String areaCodes;
    public String areaNames;
    public String address;

    public Integer getAuthType() {
        return authType;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
