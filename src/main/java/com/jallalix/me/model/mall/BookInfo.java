/*
 * Holds a book entry's name, image and url as public strings with getters and setters;
 * serializable so it can be passed as one object.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * 书籍/读物入口
 */
public class BookInfo implements Serializable {

    public String name;
    public String image;
    /**
     * Stored as given; nothing here checks that it is a valid address.
     */
    public String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
