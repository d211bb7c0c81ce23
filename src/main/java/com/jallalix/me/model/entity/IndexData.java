/*
 * Home-page payload from the gateway: a list of banner entries, a list of scrolling messages, one
 * bulletin message and one slideBall entry. The image entries all share the ImageTextInfo type.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 (gateway mydj.index.info.query)
 */
public class IndexData implements Serializable {

    /**
     * Both lists are null, not empty, when the reply leaves them out.
     */
    public List<ImageTextInfo> banners;
    public List<MessageInfo> scrollMessages;
    public MessageInfo bulletinMessage;
    /**
     * A single entry, which may be null when the reply leaves it out.
     */
    public ImageTextInfo slideBall;

    public List<ImageTextInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<ImageTextInfo> banners) {
        this.banners = banners;
    }

    public List<MessageInfo> getScrollMessages() {
        return scrollMessages;
    }

    public void setScrollMessages(List<MessageInfo> scrollMessages) {
        this.scrollMessages = scrollMessages;
    }

    public MessageInfo getBulletinMessage() {
        return bulletinMessage;
    }

    public void setBulletinMessage(MessageInfo bulletinMessage) {
        this.bulletinMessage = bulletinMessage;
    }

    public ImageTextInfo getSlideBall() {
        return slideBall;
    }

    public void setSlideBall(ImageTextInfo slideBall) {
        this.slideBall = slideBall;
    }
}
