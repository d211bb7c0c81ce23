/*
 * Pairs a channel's display name with its chancode, both public strings with getters and setters,
 * serializable so the pair can be passed as one object.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;

/**
 * 新闻频道
 */
public class ChanItem implements Serializable {

    public String name;
    public String chancode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChancode() {
        return chancode;
    }

    public void setChancode(String chancode) {
        this.chancode = chancode;
    }
}
