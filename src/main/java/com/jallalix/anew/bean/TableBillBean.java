/*
 * Holds a table-code bill list: data is a list of DataBean rows, each with an id, an order amount,
 * pay and trade labels and a creation time. One row type serves both bills and date headers, told
 * apart by sectionType, and the date for a row comes from getCreateTimeToDate.
 */
package com.jallalix.anew.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 桌牌码账单 (mydj server reply)
 */
public class TableBillBean implements Serializable {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条账单; a date header row when sectionType is 1
     */
    public static class DataBean implements Serializable {

        public String id;
        public double orderAmount;
        public String payModeIcon;
        public String payStatusName;
        public String tradeTypeName;
        public String createTime;
        public String createTimeToDate;
        /**
         * Defaults to 0, so a row built without setting it counts as an ordinary bill.
         */
        public int sectionType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getPayModeIcon() {
            return payModeIcon;
        }

        public void setPayModeIcon(String payModeIcon) {
            this.payModeIcon = payModeIcon;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public void setTradeTypeName(String tradeTypeName) {
            this.tradeTypeName = tradeTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeToDate() {
            // 日期部分 of createTime ("yyyy-MM-dd HH:mm:ss"); header rows carry it set
            if (TextUtils.isEmpty(createTimeToDate) && !TextUtils.isEmpty(createTime)) {
                // Takes the text before the first space and caches it, e.g. "2018-05-20 14:30:00"
                // gives "2018-05-20"; a createTime with no space is returned whole. Because the
                // result is cached, a later setCreateTime has no effect on it unless
                // createTimeToDate is emptied first.
                createTimeToDate = createTime.split(" ")[0];
            }
            // With both fields empty this returns createTimeToDate unchanged, which may be null.
            return createTimeToDate;
        }

        public void setCreateTimeToDate(String createTimeToDate) {
            this.createTimeToDate = createTimeToDate;
        }

        public int getSectionType() {
            return sectionType;
        }

        public void setSectionType(int sectionType) {
            this.sectionType = sectionType;
        }
    }
}
