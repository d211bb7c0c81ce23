/*
 * Holds two lists of image-and-text entries, a banner list and a main list, as a Serializable
 * holder.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.ImageTextInfo;

import java.io.Serializable;
import java.util.List;

public class ShopMallIndexResponse implements Serializable {
    public List<ImageTextInfo> banner;
    /**
     * Each getter returns its list as stored, so a null field reaches the caller as null.
     */
    public List<ImageTextInfo> list;

    public List<ImageTextInfo> getBanner() {
        return banner;
    }

    public List<ImageTextInfo> getList() {
        return list;
    }

    public void setBanner(List<ImageTextInfo> banner) {
        this.banner = banner;
    }

    public void setList(List<ImageTextInfo> list) {
        this.list = list;
    }
}
