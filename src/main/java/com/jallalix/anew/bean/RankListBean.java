/*
 * Holds a ranking list in which each entry carries a user name, phone, head image reference and
 * two counts, total and authTotal.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直推排行 (mydj server reply)
 */
public class RankListBean implements Serializable {

    /**
     * The list keeps whatever order it was given; this class doesn't sort by total or authTotal.
     */
    public List<RankMessData> data;

    public List<RankMessData> getData() {
        return data;
    }

    public void setData(List<RankMessData> data) {
        this.data = data;
    }

    public static class RankMessData implements Serializable {

        public String userName;
        public String phone;
        public String head;
        /**
         * Two independent ints; nothing here keeps authTotal at or below total, so a pair such as
         * 3 and 5 is representable.
         */
        public int total;
        public int authTotal;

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

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAuthTotal() {
            return authTotal;
        }

        public void setAuthTotal(int authTotal) {
            this.authTotal = authTotal;
        }
    }
}
