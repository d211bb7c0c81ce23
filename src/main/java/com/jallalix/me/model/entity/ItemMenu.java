/*
 * Serializable menu entry pairing a title string with an int image resource value; it has public
 * fields and plain getters and setters, and no logic.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 菜单项
 */
public class ItemMenu implements Serializable {

    public String title;
    public int imageResource;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
