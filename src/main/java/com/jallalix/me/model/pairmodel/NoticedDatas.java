/*
 * Describes one notice: its text, an id, a creation time string, a display order and two ints,
 * Type and Valid. It is Serializable, exposes public fields and has accessors that neither
 * validate nor convert.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class NoticedDatas implements Serializable {

    public String CreateTime;
    /**
     * Spelled Displayorder with a lowercase o, unlike DisplayOrder in DexBannerDatas, and the
     * getter and setter use the same spelling.
     */
    public int Displayorder;
    public int Id;
    public String NoticeInfo;
    public int Type;
    public int Valid;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getDisplayorder() {
        return Displayorder;
    }

    public void setDisplayorder(int Displayorder) {
        this.Displayorder = Displayorder;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getNoticeInfo() {
        return NoticeInfo;
    }

    public void setNoticeInfo(String NoticeInfo) {
        this.NoticeInfo = NoticeInfo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getValid() {
        return Valid;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }
}
