/*
 * Describes one selectable booking date: the Date itself, its day and week labels as text, a
 * checked flag and the time slots offered on it.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 预约日期, with its time slots
 */
public class DateBean implements Serializable {

    /**
     * day and week are separate strings, so nothing here keeps them in step with this value.
     */
    public Date date;
    public String day;
    public String week;
    /**
     * False on every new instance.
     */
    public boolean checked;
    public List<TimeBean> timeBeans;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<TimeBean> getTimeBeans() {
        return timeBeans;
    }

    public void setTimeBeans(List<TimeBean> timeBeans) {
        this.timeBeans = timeBeans;
    }
}
