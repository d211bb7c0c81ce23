/*
 * Holds a set of string values and one int code as one Serializable object, so it can be put whole
 * into an Intent or a Bundle. The fields are public, and each getter or setter only reads or
 * writes its field.
 */
package com.jallalix.me.module.repair.view;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and objects written before the change can no longer be read
 * back.
 */
public class MessInfo implements Serializable{

    /**
     * The setters make no checks, so any field can hold null or an empty string, and callers must
     * allow for that.
     */
    public String bg_ret_url;
    public String cmd_id;
    public String extension;
    public String mer_cust_id;
    public String mer_priv;
    public String order_date;
    public String order_id;
    public String resp_code;
    public String resp_desc;
    public String user_cust_id;
    /**
     * The only primitive field: when it is never set it reads 0, while an unset string field reads
     * null.
     */
    public int returnCode;

    public String getBg_ret_url() {
        return bg_ret_url;
    }

    public void setBg_ret_url(String bg_ret_url) {
        this.bg_ret_url = bg_ret_url;
    }

    public String getCmd_id() {
        return cmd_id;
    }

    public void setCmd_id(String cmd_id) {
        this.cmd_id = cmd_id;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMer_cust_id() {
        return mer_cust_id;
    }

    public void setMer_cust_id(String mer_cust_id) {
        this.mer_cust_id = mer_cust_id;
    }

    public String getMer_priv() {
        return mer_priv;
    }

    public void setMer_priv(String mer_priv) {
        this.mer_priv = mer_priv;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getResp_code() {
        return resp_code;
    }

    public void setResp_code(String resp_code) {
        this.resp_code = resp_code;
    }

    public String getResp_desc() {
        return resp_desc;
    }

    public void setResp_desc(String resp_desc) {
        this.resp_desc = resp_desc;
    }

    public String getUser_cust_id() {
        return user_cust_id;
    }

    public void setUser_cust_id(String user_cust_id) {
        this.user_cust_id = user_cust_id;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
