/*
 * A home-page news reply whose envelope differs from BaseData: a capitalised StatusCode and a Data
 * list, with no message and no success flag. Each entry carries a title, an author, a remark, the
 * image list text, a link and a creation time.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页资讯 (shop server reply)
 */
public class HomeNewsData implements Serializable {

    /**
     * The only status this reply gives, so there is no text message to show on failure.
     */
    public int StatusCode;
    /**
     * Null when the reply has no list.
     */
    public List<DataBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * 一条资讯; TitleImg holds comma separated image urls
     */
    public static class DataBean implements Serializable {

        /**
         * Every entry field is a String and is null when the reply leaves it out.
         */
        public String Title;
        public String Author;
        public String Remark;
        public String TitleImg;
        /**
         * The entry's link, kept as sent.
         */
        public String NewsUrl;
        /**
         * Creation time as text, not parsed here.
         */
        public String CreateTime;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getTitleImg() {
            return TitleImg;
        }

        public void setTitleImg(String TitleImg) {
            this.TitleImg = TitleImg;
        }

        public String getNewsUrl() {
            return NewsUrl;
        }

        public void setNewsUrl(String NewsUrl) {
            this.NewsUrl = NewsUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
