/*
 * Holds the home-page data from the shop server: the default search word, the notices and the
 * hot-search items. SearchActivity uses DefaultSearchContent as the input hint and as the word
 * searched when the input is empty. It fills its hot-search grid from SearchDataItem and hides the
 * grid when that list is null or empty.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页搜索提示和公告 (shop server reply)
 */
public class AdsBean implements Serializable {

    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * When this is null or empty and the input is empty too, SearchActivity's getSearch shows
         * "请输入搜索内容" and sends no request.
         */
        public String DefaultSearchContent;
        public List<NoticeListBean> NoticeList;
        /**
         * The item type comes from SearchBean, so the hot-search adapter and click listener in
         * SearchActivity take this list directly.
         */
        public List<SearchBean.DataBean.SearchDataItemBean> SearchDataItem;

        public String getDefaultSearchContent() {
            return DefaultSearchContent;
        }

        public void setDefaultSearchContent(String DefaultSearchContent) {
            this.DefaultSearchContent = DefaultSearchContent;
        }

        public List<NoticeListBean> getNoticeList() {
            return NoticeList;
        }

        public void setNoticeList(List<NoticeListBean> NoticeList) {
            this.NoticeList = NoticeList;
        }

        public List<SearchBean.DataBean.SearchDataItemBean> getSearchDataItem() {
            return SearchDataItem;
        }

        public void setSearchDataItem(List<SearchBean.DataBean.SearchDataItemBean> SearchDataItem) {
            this.SearchDataItem = SearchDataItem;
        }

        /**
         * 公告, NoticeInfo is HTML
         */
        public static class NoticeListBean implements Serializable {

            public String NoticeInfo;

            public String getNoticeInfo() {
                return NoticeInfo;
            }

            public void setNoticeInfo(String NoticeInfo) {
                this.NoticeInfo = NoticeInfo;
            }
        }
    }
}
