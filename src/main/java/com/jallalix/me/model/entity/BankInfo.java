/*
 * A bank from a reply: a numeric id, which may be null, and its short name.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 银行
 */
public class BankInfo implements Serializable {

    public Long id;
    public String shortName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
