/*
 * Carries six int authentication fields, for bank card, merchant, quick card, real name, shop and
 * merchant type, with accessors and a toString. Because they are primitives, each reads 0 when
 * never set, so a 0 cannot be told apart from an absent value. ChannelAuthStatus holds the same
 * six fields as Integer.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 *     包含认证信息
 * */
public class AuthStatus implements Serializable{

    /**
     * 银行卡
     */

    public int bundCardauth;

    /**
     * merchantauth and quickCardauth have no Javadoc, and the code attaches no meaning to their
     * values; they are stored and returned exactly as given.
     */
    public int merchantauth;

    public int quickCardauth;
    /**
     * 实名
     */

    public int realauth;
    /**
     * 直辖
     */

    public int shopauth;
    /**
     * 商户类型
     */

    public int merchantauthType ;

    public int getBundCardauth() {
        return bundCardauth;
    }

    public int getMerchantauth() {
        return merchantauth;
    }

    public int getMerchantauthType() {
        return merchantauthType;
    }

    public int getQuickCardauth() {
        return quickCardauth;
    }

    public int getRealauth() {
        return realauth;
    }

    public int getShopauth() {
        return shopauth;
    }

    public void setBundCardauth(int bundCardauth) {
        this.bundCardauth = bundCardauth;
    }

    public void setMerchantauth(int merchantauth) {
        this.merchantauth = merchantauth;
    }

    public void setMerchantauthType(int merchantauthType) {
        this.merchantauthType = merchantauthType;
    }

    public void setQuickCardauth(int quickCardauth) {
        this.quickCardauth = quickCardauth;
    }

    public void setRealauth(int realauth) {
        this.realauth = realauth;
    }

    public void setShopauth(int shopauth) {
        this.shopauth = shopauth;
    }

    /**
     * Prints each field as name=value in declaration order. For example, all zeros gives
     * AuthStatus{bundCardauth=0, merchantauth=0, quickCardauth=0, realauth=0, shopauth=0,
     * merchantauthType=0}.
     */
    @Override
    public String toString() {
        return "AuthStatus{"
               +               "bundCardauth="  
               + bundCardauth
               +               ", merchantauth="  
               + merchantauth
               +               ", quickCardauth="  
               + quickCardauth
               +               ", realauth="  
               + realauth
               +               ", shopauth="  
               + shopauth
               +               ", merchantauthType="  
               + merchantauthType
               +               '}';
    }
}
