/*
 * Describes one level as a numeric type plus a display name and description, all public with
 * getters and setters.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 用户等级
 */
public class UserLevelInfo implements Serializable {

    /**
     * Primitive int, so an unset type reads as 0 rather than null.
     */
    public int type;
    public String rankName;
    public String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
