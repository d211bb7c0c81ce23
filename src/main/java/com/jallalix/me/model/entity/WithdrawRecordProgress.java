/*
 * One step of a withdrawal's progress: a text and its time, both strings with getters and setters.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 提现进度的一步
 */
public class WithdrawRecordProgress implements Serializable {

    public String text;
    /**
     * Stored as plain text; nothing parses or checks its format.
     */
    public String dateTime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
