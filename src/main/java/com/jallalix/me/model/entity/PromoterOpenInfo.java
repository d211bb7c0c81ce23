/*
 * Holds two int codes, status and type; both are 0 until they are set, and their meanings are not
 * defined in this class.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 推广员开通状态
 */
public class PromoterOpenInfo implements Serializable {

    public int status;
    public int type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
