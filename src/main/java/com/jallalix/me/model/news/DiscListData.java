/*
 * Holds one item's name and icon as public strings with getters and setters, serializable for
 * passing as one object.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;

/**
 * 发现页的栏目
 */
public class DiscListData implements Serializable {

    public String name;
    /**
     * A single string; nothing here checks or loads it.
     */
    public String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
