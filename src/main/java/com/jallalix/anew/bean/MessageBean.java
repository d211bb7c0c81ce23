/*
 * Wraps a list of MessageInfo entries from another package in one Serializable reply object; the
 * list is null until set.
 */
package com.jallalix.anew.bean;

import com.jallalix.me.model.entity.MessageInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 消息列表 (mydj server reply)
 */
public class MessageBean implements Serializable {

    public List<MessageInfo> data;

    public List<MessageInfo> getData() {
        return data;
    }

    public void setData(List<MessageInfo> data) {
        this.data = data;
    }
}
