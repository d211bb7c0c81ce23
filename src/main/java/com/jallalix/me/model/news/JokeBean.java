/*
 * Holds a list of entries, each with a single content string; both levels are serializable with
 * getters and setters.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 笑话
 */
public class JokeBean implements Serializable {

    /**
     * Kept by reference; may be null or empty.
     */
    public List<data> data;

    public List<data> getData() {
        return data;
    }

    public void setData(List<data> data) {
        this.data = data;
    }

    /**
     * 一条笑话
     */
    public static class data implements Serializable {

        public String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
