/*
 * A user recruited under the current one, as the server sends it: name, phone, rank id, rank name
 * and creation time, all kept as strings.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 下级推广用户
 */
public class DraranexListInfo implements Serializable {

    public String userName;
    public String phone;
    /**
     * A String, so compare it as text and not as a number.
     */
    public String rankId;
    public String rankName;
    /**
     * Creation time as text, not parsed here.
     */
    public String createTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
