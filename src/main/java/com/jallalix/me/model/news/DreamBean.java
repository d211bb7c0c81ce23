/*
 * Holds a list of entries, each pairing a name with content text; both levels are serializable
 * with getters and setters.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 周公解梦
 */
public class DreamBean implements Serializable {

    /**
     * May be null or empty; entries keep the order of the list given.
     */
    public List<data> data;

    public List<data> getData() {
        return data;
    }

    public void setData(List<data> data) {
        this.data = data;
    }

    /**
     * 一条解梦
     */
    public static class data implements Serializable {

        public String name;
        public String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
