/*
 * Holds one MessageInfo under the field name extrasparam, with a plain getter and setter and no
 * other logic.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 极光推送的附加内容
 */
public class JPushMessage implements Serializable {

    /**
     * This is null until it is set or filled; nothing here gives it a default.
     */
    public MessageInfo extrasparam;

    public MessageInfo getExtrasparam() {
        return extrasparam;
    }

    public void setExtrasparam(MessageInfo extrasparam) {
        this.extrasparam = extrasparam;
    }
}
