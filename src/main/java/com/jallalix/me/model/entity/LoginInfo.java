package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * What the login reply carries: the user id, the account logged in with, the phone number and the
 * token sent with every request. App keeps it, stored as JSON (FastJson) in preferences.
 */
public class LoginInfo implements Serializable {

    public Long id;
    public String account;
    public String phone;
    public String token;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The phone number with its middle four digits hidden, e.g. "13812345678" gives
     * "138****5678". Numbers shorter than 11 characters, or null, are returned as they are.
     */
    public String getPhoneReplace() {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
