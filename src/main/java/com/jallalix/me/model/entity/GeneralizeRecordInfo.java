/*
 * One promotion record: the phone number, an int authentication status and the creation time.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 推广记录
 */
public class GeneralizeRecordInfo implements Serializable {

    public String phone;
    /**
     * An int status code that reads 0 when the reply leaves it out; this class gives its values no
     * meaning.
     */
    public int authStatus;
    public String createTime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
