/*
 * greenDAO entity for one remembered login account; LoginAccountInfoDao maps its three fields to
 * table columns and writes the generated id back after an insert.
 */
package com.jallalix.me.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录过的账号 (greenDAO entity, table LOGIN_ACCOUNT_INFO, see LoginAccountInfoDao), listed newest
 * first by updateTime on the login screen.
 */
@Entity
public class LoginAccountInfo {

    /**
     * Boxed so that null can mean not stored yet: the DAO's hasKey tests this for null, and
     * updateKeyAfterInsert sets it to the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String account;
    /**
     * Primitive long, so it can never be null and its column is NOT NULL; it stays 0 until it is
     * set.
     */
    private long updateTime;

    /**
     * The argument order matches the column order that the DAO's readEntity reads: id, account,
     * updateTime.
     */
    public LoginAccountInfo(Long id, String account, long updateTime) {
        this.id = id;
        this.account = account;
        this.updateTime = updateTime;
    }

    public LoginAccountInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
