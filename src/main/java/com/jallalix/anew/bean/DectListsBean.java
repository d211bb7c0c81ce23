/*
 * Holds a list of balance-change records, each with an order number, an integer type, a change
 * amount, a remark and an update time kept as text.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 余额变动记录 (mydj server reply)
 */
public class DectListsBean implements Serializable {

    /**
     * Lowercase field names here differ from the capitalized ones in the shop replies; renaming a
     * field changes its Java serialized form.
     */
    public List<DectsItem> data;

    public List<DectsItem> getData() {
        return data;
    }

    public void setData(List<DectsItem> data) {
        this.data = data;
    }

    public static class DectsItem implements Serializable {

        public String orderNo;
        /**
         * A plain int; this class defines no named values for it.
         */
        public int type;
        public double changeBalance;
        public String remark;
        public String updateTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getChangeBalance() {
            return changeBalance;
        }

        public void setChangeBalance(double changeBalance) {
            this.changeBalance = changeBalance;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
