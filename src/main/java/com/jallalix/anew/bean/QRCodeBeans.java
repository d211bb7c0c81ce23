/*
 * Holds a reply code, a success flag and a data object with regCode and shareUrl strings.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 推广二维码 (mydj server reply)
 */
public class QRCodeBeans implements Serializable {

    public int code;
    /**
     * Unlike DectsionBean this reply type has no message field, so there is no text here to show
     * on failure.
     */
    public boolean success;
    /**
     * Null until set, so getData().getShareUrl() must follow a null check.
     */
    public QRCodesData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public QRCodesData getData() {
        return data;
    }

    public void setData(QRCodesData data) {
        this.data = data;
    }

    public static class QRCodesData implements Serializable {

        public String regCode;
        public String shareUrl;

        public String getRegCode() {
            return regCode;
        }

        public void setRegCode(String regCode) {
            this.regCode = regCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
