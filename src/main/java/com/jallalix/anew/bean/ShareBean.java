/*
 * Holds a paged list of promoted users: data wraps a DataBean with a total count and a list of
 * ListBean rows. Each row carries a user name, phone, rank name, real-name flag, profit amount and
 * creation time, all stored as received. Getters return the stored values with no conversion, so
 * missing objects stay null and missing numbers stay 0.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推广记录 (mydj server reply)
 */
public class ShareBean implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept apart from list, so it is not derived from list.size() and the two can differ.
         */
        public int total;
        public List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 被推广的用户
         */
        public static class ListBean implements Serializable {

            public String userName;
            public String phone;
            public String rankName;
            /**
             * An int code, 0 by default; this class does not interpret its values.
             */
            public int authRealName;
            /**
             * A double, so any rounding for display is left to the caller.
             */
            public double profitAmount;
            /**
             * Stored as text and never parsed here.
             */
            public String createTime;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public int getAuthRealName() {
                return authRealName;
            }

            public void setAuthRealName(int authRealName) {
                this.authRealName = authRealName;
            }

            public double getProfitAmount() {
                return profitAmount;
            }

            public void setProfitAmount(double profitAmount) {
                this.profitAmount = profitAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
