/*
 * An advert from a server reply. It holds a numeric id, a logo location and a url, each reachable
 * through a public field or its accessors.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 广告 (贷款/办卡推广)
 */
public class AdvertInfo implements Serializable {

    public Long id;
    public String logo;
    public String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
