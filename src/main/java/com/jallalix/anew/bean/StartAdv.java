/*
 * Holds the startup advertisement reply: data is a list of DataBean, each with a single img
 * string, and the list and its strings stay null when not set.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 启动页广告 (mydj server reply)
 */
public class StartAdv implements Serializable {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
