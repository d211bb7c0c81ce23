/*
 * A bank branch from a reply, holding only its sub-branch name.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 银行网点 (支行)
 */
public class BankDotInfo implements Serializable {

    public String subName;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
