/*
 * Wraps a reply with a numeric code, a success flag, a message and a data object carrying one
 * balance figure.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 可抵扣余额 (mydj server reply)
 */
public class DectsionBean implements Serializable {

    public int code;
    public boolean success;
    public String message;
    /**
     * Null until set, so getData().getBalance() throws NullPointerException when no data was
     * assigned.
     */
    public DataBean data;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reads 0.0 on a new DataBean, which looks the same as a real zero balance.
         */
        public double balance;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
