/*
 * Holds a response with lower-case fields code, data, message and success, with no TotalCount or
 * TokenCode. Its DataBean carries 20 public fields: four boolean flags, an int userId and fifteen
 * Strings for bank card, merchant and user details. All accessors read or write only their field.
 * Both classes override toString so that printing the outer object also prints every nested field,
 * and both implement Serializable.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * Names here are lower-case, so its accessors (getCode, getData, isSuccess) differ in field
 * spelling from the upper-case beans such as PersonRegist.
 */
public class PosBean implements Serializable {

    /**
     * Independent of success; nothing in this class keeps the two consistent.
     */
    public int code;
    /**
     * Null until set. Reading any flag through getData() before that throws NullPointerException.
     */
    public DataBean data;
    public String message;
    public boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Builds the text through string concatenation, which turns a null data into "null" without
     * calling anything. With code 0, data null, message "ok" and success true, it returns
     * PosBean{code=0, data=null, message='ok', success=true}. A non-null data is printed through
     * DataBean.toString.
     */
    @Override
    public String toString() {
        return "PosBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", success=" + success +
                '}';
    }

    /**
     * Static nested, so it can be built and filled without a PosBean.
     */
    public static class DataBean implements Serializable {

        /**
         * The four flags (applyPos, bankCardAuth, merchantAuth, realNameAuth) default to false.
         * Nothing here ties a flag to its Strings, so bankCardAuth true with bankCardNo null can
         * be stored.
         */
        public boolean applyPos;
        public boolean bankCardAuth;

        /**
         * These accessors come before their fields' declarations, which Java allows inside method
         * bodies; the order has no effect on what they read or write.
         */
        public String getBankCardBack() {
            return bankCardBack;
        }

        public void setBankCardBack(String bankCardBack) {
            this.bankCardBack = bankCardBack;
        }

        public String getBankCardFace() {
            return bankCardFace;
        }

        public void setBankCardFace(String bankCardFace) {
            this.bankCardFace = bankCardFace;
        }

        public String getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        /**
         * Every String in this block stays null until its setter runs or the field is assigned
         * directly.
         */
        public String bankCardBack;
        public String bankCardFace;
        public String bankCardName;
        /**
         * A String rather than a number, so leading zeros and long digit runs are kept exactly as
         * given.
         */
        public String bankCardNo;
        public boolean merchantAuth;
        public String merchantFacadePhoto;
        public String merchantInnerPhoto;
        public String merchantLicenseNo;
        public String merchantLicensePhoto;
        public String merchantName;
        public boolean realNameAuth;
        public String userAddress;
        /**
         * userCardBack, userCardFace and userCardHold are three separate Strings, and any of them
         * may be null on its own.
         */
        public String userCardBack;
        public String userCardFace;
        public String userCardHold;
        /**
         * Defaults to 0 when not set.
         */
        public int userId;
        public String userName;
        public String userPhone;

        /**
         * Boolean accessors here use the "is" prefix, matching isBankCardAuth, isMerchantAuth and
         * isRealNameAuth below.
         */
        public boolean isApplyPos() {
            return applyPos;
        }

        public void setApplyPos(boolean applyPos) {
            this.applyPos = applyPos;
        }

        public boolean isBankCardAuth() {
            return bankCardAuth;
        }

        public void setBankCardAuth(boolean bankCardAuth) {
            this.bankCardAuth = bankCardAuth;
        }

        public boolean isMerchantAuth() {
            return merchantAuth;
        }

        public void setMerchantAuth(boolean merchantAuth) {
            this.merchantAuth = merchantAuth;
        }

        public String getMerchantFacadePhoto() {
            return merchantFacadePhoto;
        }

        public void setMerchantFacadePhoto(String merchantFacadePhoto) {
            this.merchantFacadePhoto = merchantFacadePhoto;
        }

        public String getMerchantInnerPhoto() {
            return merchantInnerPhoto;
        }

        public void setMerchantInnerPhoto(String merchantInnerPhoto) {
            this.merchantInnerPhoto = merchantInnerPhoto;
        }

        public String getMerchantLicenseNo() {
            return merchantLicenseNo;
        }

        public void setMerchantLicenseNo(String merchantLicenseNo) {
            this.merchantLicenseNo = merchantLicenseNo;
        }

        public String getMerchantLicensePhoto() {
            return merchantLicensePhoto;
        }

        public void setMerchantLicensePhoto(String merchantLicensePhoto) {
            this.merchantLicensePhoto = merchantLicensePhoto;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public boolean isRealNameAuth() {
            return realNameAuth;
        }

        public void setRealNameAuth(boolean realNameAuth) {
            this.realNameAuth = realNameAuth;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getUserCardBack() {
            return userCardBack;
        }

        public void setUserCardBack(String userCardBack) {
            this.userCardBack = userCardBack;
        }

        public String getUserCardFace() {
            return userCardFace;
        }

        public void setUserCardFace(String userCardFace) {
            this.userCardFace = userCardFace;
        }

        public String getUserCardHold() {
            return userCardHold;
        }

        public void setUserCardHold(String userCardHold) {
            this.userCardHold = userCardHold;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * Prints all 20 fields in declaration order, quoting Strings and leaving booleans and
         * userId bare, so a null name shows as userName='null'. A fresh instance starts
         * DataBean{applyPos=false, bankCardAuth=false, bankCardBack='null', …} and ends with
         * userId=0, userName='null', userPhone='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "applyPos=" + applyPos +
                    ", bankCardAuth=" + bankCardAuth +
                    ", bankCardBack='" + bankCardBack + '\'' +
                    ", bankCardFace='" + bankCardFace + '\'' +
                    ", bankCardName='" + bankCardName + '\'' +
                    ", bankCardNo='" + bankCardNo + '\'' +
                    ", merchantAuth=" + merchantAuth +
                    ", merchantFacadePhoto='" + merchantFacadePhoto + '\'' +
                    ", merchantInnerPhoto='" + merchantInnerPhoto + '\'' +
                    ", merchantLicenseNo='" + merchantLicenseNo + '\'' +
                    ", merchantLicensePhoto='" + merchantLicensePhoto + '\'' +
                    ", merchantName='" + merchantName + '\'' +
                    ", realNameAuth=" + realNameAuth +
                    ", userAddress='" + userAddress + '\'' +
                    ", userCardBack='" + userCardBack + '\'' +
                    ", userCardFace='" + userCardFace + '\'' +
                    ", userCardHold='" + userCardHold + '\'' +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    '}';
        }
    }
}
