/*
 * A sign-in and authentication state reply that uses the capitalised StatusCode envelope, but its
 * Data is a single entry instead of a list.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 首页签到/认证状态 (shop server reply)
 */
public class HomeSigninData implements Serializable {

    public int StatusCode;
    /**
     * Null when the reply has no data object.
     */
    public DataBean Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, not a boolean, and it reads 0 when the reply leaves it out; no value is given a
         * meaning here.
         */
        public int IsAuthentication;
        public String ImgUrl;
        /**
         * ImgUrl and JumpUrl are Strings kept as sent.
         */
        public String JumpUrl;

        public int getIsAuthentication() {
            return IsAuthentication;
        }

        public void setIsAuthentication(int IsAuthentication) {
            this.IsAuthentication = IsAuthentication;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public void setJumpUrl(String JumpUrl) {
            this.JumpUrl = JumpUrl;
        }
    }
}
