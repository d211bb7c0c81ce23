/*
 * Holds a list of entries, each an int id, a name and an intervalDate string, with getters and
 * setters on both levels.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 星座列表
 */
public class ConsteList implements Serializable {

    /**
     * Kept by reference; null until set, and list order is the order given.
     */
    public List<data> data;

    public List<data> getData() {
        return data;
    }

    public void setData(List<data> data) {
        this.data = data;
    }

    /**
     * 星座
     */
    public static class data implements Serializable {

        /**
         * Primitive int, so it reads 0 if not set.
         */
        public int id;
        public String name;
        /**
         * Stored as text; nothing parses it into dates.
         */
        public String intervalDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntervalDate() {
            return intervalDate;
        }

        public void setIntervalDate(String intervalDate) {
            this.intervalDate = intervalDate;
        }
    }
}
