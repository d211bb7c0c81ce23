/*
 * Adds three String fields, ActivityImage, ActivityName and ActivityUrl, with plain get/set pairs,
 * on top of whatever BaseDatamall provides. It also marks the type Serializable.
 */
package com.jallalix.me.model.mall;

import com.jallalix.me.model.common.mallcommon.BaseDatamall;

import java.io.Serializable;

public class PrizeIfDatas extends BaseDatamall implements Serializable {

    public String ActivityImage;
    public String ActivityName;
    /**
     * ActivityUrl is stored as a plain String; nothing here parses or checks it.
     */
    public String ActivityUrl;

    public String getActivityImage() {
        return ActivityImage;
    }

    public void setActivityImage(String ActivityImage) {
        this.ActivityImage = ActivityImage;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public String getActivityUrl() {
        return ActivityUrl;
    }

    public void setActivityUrl(String ActivityUrl) {
        this.ActivityUrl = ActivityUrl;
    }
}
