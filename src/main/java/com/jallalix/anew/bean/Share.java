/*
 * Models a share reply as nested holders: data is a list of DataBean, and each DataBean pairs a
 * targetUrl with a ShareInfoBean of title, content, image and link strings. No logic runs here,
 * and every getter returns the stored reference. Any part the reply lacks stays null, so callers
 * must check data, shareInfo and each string before using them.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推广分享内容 (mydj server reply)
 */
public class Share implements Serializable {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public String targetUrl;
        /**
         * Set independently of targetUrl, so either one may be present without the other.
         */
        public ShareInfoBean shareInfo;

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public static class ShareInfoBean implements Serializable {

            /**
             * All four fields are kept as raw strings; none is checked or formatted here.
             */
            public String title;
            public String content;
            public String image;
            public String link;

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

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
