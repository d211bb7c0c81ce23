/*
 * Carries the same six authentication fields as AuthStatus, but as Integer so that an absent value
 * stays null instead of 0, plus an int count that defaults to 0. It is a plain holder: public
 * fields with matching accessors and no logic.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 *     包含认证信息
 * */
public class ChannelAuthStatus implements Serializable{

    /**
     * 银行卡
     */

    public Integer bundCardauth;

    /**
     * merchantauth and quickCardauth have no Javadoc. Like every Integer here, reading one into an
     * int unboxes it and throws NullPointerException when it is null.
     */
    public Integer merchantauth;

    public Integer quickCardauth;
    /**
     * 实名
     */

    public Integer realauth;
    /**
     * 直辖
     */

    public Integer shopauth;
    /**
     * 商户类型
     */

    public Integer merchantauthType ;


    public int count;

    public Integer getBundCardauth() {
        return bundCardauth;
    }

    public int getCount() {
        return count;
    }

    public Integer getMerchantauth() {
        return merchantauth;
    }

    public Integer getMerchantauthType() {
        return merchantauthType;
    }

    public Integer getQuickCardauth() {
        return quickCardauth;
    }

    public Integer getRealauth() {
        return realauth;
    }

    public Integer getShopauth() {
        return shopauth;
    }

    public void setBundCardauth(Integer bundCardauth) {
        this.bundCardauth = bundCardauth;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMerchantauth(Integer merchantauth) {
        this.merchantauth = merchantauth;
    }

    public void setMerchantauthType(Integer merchantauthType) {
        this.merchantauthType = merchantauthType;
    }

    public void setQuickCardauth(Integer quickCardauth) {
        this.quickCardauth = quickCardauth;
    }

    public void setRealauth(Integer realauth) {
        this.realauth = realauth;
    }

    public void setShopauth(Integer shopauth) {
        this.shopauth = shopauth;
    }
}
