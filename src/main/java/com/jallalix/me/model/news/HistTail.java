/*
 * Uses the same data to result-list nesting as HistBean, but each result holds only title, des and
 * content strings. Fields are public with getters and setters and every level is serializable.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 历史事件详情
 */
public class HistTail implements Serializable {

    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        /**
         * May be null or empty, so callers check before reading the first entry.
         */
        public List<result> result;

        public List<result> getResult() {
            return result;
        }

        public void setResult(List<result> result) {
            this.result = result;
        }

        public static class result implements Serializable {

            public String title;
            public String des;
            /**
             * Separate from des; both are kept as given.
             */
            public String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
