/*
 * Holds one time label plus selected and clickable flags that are stored independently, so setting
 * one never changes the other, and all three start as null or false.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

public class TimeBean implements Serializable {
    public String timeText;
    public boolean isChecked;
    public boolean isClickable;

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }
}
