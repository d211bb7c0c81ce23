/*
 * Describes one banner picture: an id, picture name and URL strings, a creation time string and
 * two ints, DisplayOrder and ShowArea. Fields are public, and the accessors copy values in and out
 * without checks.
 */
package com.jallalix.me.model.pairmodel;

public class DexBannerDatas {

    public String CreateTime;
    /**
     * Only stored here; this class does no sorting by DisplayOrder and does not check it for
     * duplicates.
     */
    public int DisplayOrder;
    public int Id;
    public String PicName;
    public String PicUrl;
    public int ShowArea;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int DisplayOrder) {
        this.DisplayOrder = DisplayOrder;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String PicName) {
        this.PicName = PicName;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public int getShowArea() {
        return ShowArea;
    }

    public void setShowArea(int ShowArea) {
        this.ShowArea = ShowArea;
    }
}
