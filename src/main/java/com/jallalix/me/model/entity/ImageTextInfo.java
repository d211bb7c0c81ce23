package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 图文信息 (banner, menu and list entries): a picture with title and description, and where a
 * tap leads: target "WEB" opens targetUrl, "APP" goes to the screen named by code.
 */
public class ImageTextInfo implements Serializable {

    public String code;
    public String title;
    public String description;
    public String picture;
    public String target;
    public String targetUrl;
    public ShareInfo shareInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
