/*
 * Holds a news list as a LinkedList of nested data entries, each with title, date, author, url and
 * a picture list.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 新闻列表
 */
public class AllNewsData implements Serializable {

    /**
     * Declared as LinkedList, so the setter accepts only a LinkedList and not any List; callers
     * get LinkedList operations such as adding at the front.
     */
    public LinkedList<data> data;

    public LinkedList<data> getData() {
        return data;
    }

    public void setData(LinkedList<data> data) {
        this.data = data;
    }

    /**
     * 一条新闻
     */
    public static class data implements Serializable {

        public String title;
        public String date;
        public String author_name;
        public String url;
        /**
         * Picture addresses as a list of strings; it may be null or hold any number of entries, so
         * code must not assume at least one.
         */
        public List<String> pic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }
    }
}
