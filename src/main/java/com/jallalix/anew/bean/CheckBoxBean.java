/*
 * Pairs a text label with a checked flag for one selectable option.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 可勾选的文字选项
 */
public class CheckBoxBean implements Serializable {

    public String text;
    public boolean check;

    /**
     * Only the label is set here; check starts false, so every new option begins unchecked.
     */
    public CheckBoxBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
