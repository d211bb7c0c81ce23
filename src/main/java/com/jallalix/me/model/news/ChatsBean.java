/*
 * Mirrors a three-level nesting: ChatsBean holds data, data holds result, and result holds the
 * list of articles, each with title, source, first image and url. Reaching an article means going
 * getData().getResult().getList().get(i), and any of those levels may be null when not set. Each
 * nested class is serializable, so the whole tree can be passed as one object.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 微信精选
 */
public class ChatsBean implements Serializable {

    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        /**
         * Null until set; nothing here creates it.
         */
        public result result;

        public result getResult() {
            return result;
        }

        public void setResult(result result) {
            this.result = result;
        }

        public static class result implements Serializable {

            /**
             * The list is kept by reference and may be empty.
             */
            public List<list> list;

            public List<list> getList() {
                return list;
            }

            public void setList(List<list> list) {
                this.list = list;
            }

            /**
             * 一篇文章
             */
            public static class list implements Serializable {

                public String title;
                public String source;
                /**
                 * A single image string; nothing here checks it.
                 */
                public String firstImg;
                public String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getFirstImg() {
                    return firstImg;
                }

                public void setFirstImg(String firstImg) {
                    this.firstImg = firstImg;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
