/*
 * Bundles what one share action needs as public mutable fields, each also reachable through a
 * getter and setter, and implements Serializable so the object can be handed on as a single value.
 * The picture can come from either image or imageResId; nothing here chooses between them or
 * checks that only one is set.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 分享内容: title, content, link and an image given as a URL (image) or a local resource
 * (imageResId). Passed between screens as an Intent extra.
 */
public class ShareInfo implements Serializable {

    public String title;
    public String content;
    public String image;
    /**
     * Primitive int, so it reads 0 until the setter assigns it; the four-argument constructor does
     * not touch it.
     */
    public int imageResId;
    public String link;

    public ShareInfo() {
    }

    public ShareInfo(String title, String content, String image, String link) {
        this.title = title;
        this.content = content;
        this.image = image;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // Lists all five fields; a null string field appears as the text null, e.g. title='null'
        // after the no-argument constructor.
        return "ShareInfo{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", imageResId=" + imageResId +
                ", link='" + link + '\'' +
                '}';
    }
}
