/*
 * Carries the seven WeChat pay values from the server to WechatPayTask, which copies each getter
 * into the matching PayReq field before sending the request. An object is built either by the
 * seven-argument constructor or empty and then filled through its setters, which is the path a
 * bean mapper such as fastjson takes.
 */
package com.jallalix.pay.wechat;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat app-pay parameters as handed out by the server (the fields of a WeChat PayReq).
 */
public class WechatPayInfo {

    private String appId;

    private String timeStamp;

    private String nonceStr;

    private String packageValue;

    private String partnerId;

    private String prepayId;

    private String sign;

    /**
     * Lets a JSON mapper create the object empty before it calls the setters.
     */
    public WechatPayInfo() {
    }

    /**
     * All seven arguments are Strings, so a swapped pair still compiles. Callers must follow this
     * order, which differs from the order WechatPayTask fills the PayReq in.
     */
    public WechatPayInfo(String appId, String timeStamp, String nonceStr, String packageValue, String partnerId, String prepayId, String sign) {
        this.appId = appId;
        this.timeStamp = timeStamp;
        this.nonceStr = nonceStr;
        this.packageValue = packageValue;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.sign = sign;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * Holds whatever the server sent under "package". WechatPayTask passes it on unchanged as
     * PayReq.packageValue.
     */
    public String getPackageValue() {
        return packageValue;
    }

    // The server names this field "package", a Java keyword.
    @JSONField(name = "package")
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
