/*
 * Order result holding a string id and an image address string, both stored as received, with
 * plain getters and setters.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 收款码下单结果
 */
public class PlaceOrder implements Serializable {

    /**
     * A String, not a number, so it is compared as text.
     */
    public String id;
    public String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
