/*
 * Holds the six string values of a WeChat pay request as public fields with getters and setters;
 * serializable so they can travel together as one object.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * 微信支付参数 (pay order reply data)
 */
public class ChatPayData implements Serializable {

    public String partnerId;
    public String prepayId;
    public String nonceStr;
    /**
     * Kept as a string; nothing here converts it to a number or checks it.
     */
    public String timeStamp;
    public String packageValue;
    /**
     * Stored as given; this class neither computes nor verifies it against the other fields.
     */
    public String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
