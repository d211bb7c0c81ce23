/*
 * Serializable option item pairing a display name with either a string or an integer status, plus
 * a checked flag used for selection.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class CheckItem implements Serializable {
    public String statusStr;
    public String statusName;
    /**
     * Boxed Integer, so it stays null when the string constructor is used; likewise statusStr
     * stays null after the int constructor. Each constructor sets only one of the two.
     */
    public Integer statusInt;
    public boolean isChecked;
    public CheckItem(String statusStr, String statusName){
        this.statusName = statusName;
        this.statusStr = statusStr;
    }

    /**
     * The int argument is autoboxed into statusInt, and isChecked keeps its default of false.
     */
    public CheckItem(int statusInt, String statusName){
        this.statusName = statusName;
        this.statusInt = statusInt;
    }

    public Integer getStatusInt() {
        return statusInt;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setStatusInt(Integer statusInt) {
        this.statusInt = statusInt;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
