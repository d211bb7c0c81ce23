/*
 * Describes one column entry: id, name, icon and image strings, a jump URL, a type string, int
 * flags and counts, a creation time string and share text. It is Serializable. Its toString
 * renders every field on one line, so a whole entry can be written to a log or debugger as text.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class ColumnsDatas implements Serializable{

    public String CreateTime;
    public String Icon;
    public int Id;
    public String Image;
    public int IsShare;
    public String JumpUrl;
    public String Name;
    public int Number;
    public int Show;
    public String Type;
    public int Valid;
    /**
     * Declared last and printed last by toString. toString lists each field by hand, so it has to
     * be updated whenever a field is added.
     */
    public String ShareDescription;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public int getIsShare() {
        return IsShare;
    }

    public void setIsShare(int IsShare) {
        this.IsShare = IsShare;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public void setJumpUrl(String JumpUrl) {
        this.JumpUrl = JumpUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public int getShow() {
        return Show;
    }

    public void setShow(int Show) {
        this.Show = Show;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public int getValid() {
        return Valid;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }

    public String getShareDescription() {
        return ShareDescription;
    }

    public void setShareDescription(String ShareDescription) {
        this.ShareDescription = ShareDescription;
    }

    @Override
    public String toString() {
        // Builds one line from all twelve fields, wrapping each String in single quotes and
        // leaving numbers bare. For example, Id 3 and Name "Home" give ...Id=3, ...,
        // Name='Home'.... A null String prints as 'null' inside quotes, so in this output a null
        // field and the text null look the same.
        return "ColumnsDatas{" +
                "CreateTime='" + CreateTime + '\'' +
                ", Icon='" + Icon + '\'' +
                ", Id=" + Id +
                ", Image='" + Image + '\'' +
                ", IsShare=" + IsShare +
                ", JumpUrl='" + JumpUrl + '\'' +
                ", Name='" + Name + '\'' +
                ", Number=" + Number +
                ", Show=" + Show +
                ", Type='" + Type + '\'' +
                ", Valid=" + Valid +
                ", ShareDescription='" + ShareDescription + '\'' +
                '}';
    }
}
