/*
 * A home-page message reply with its own code, message and list of entries. It does not extend
 * BaseData, so it has no success flag.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页消息 (mydj server reply)
 */
public class HomeMessageData implements Serializable {

    public int code;
    public String message;
    /**
     * Null, not an empty list, when the reply carries no list.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message entry: its description text and a picture location.
     */
    public static class DataBean implements Serializable {

        public String desc;
        public String pic;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
