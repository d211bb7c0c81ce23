/*
 * Holds a worker's schedule as a list of orders, each with an order number, a repair time,
 * address, content and an int status.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 师傅日程 (shop server reply)
 */
public class ScheduleBean implements Serializable {

    /**
     * Null until set; an empty schedule and an unset one are different states.
     */
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public String OrderNo;
        /**
         * Stored as text, so ordering entries by time means parsing; string order matches time
         * order only when every value shares one fixed-width format.
         */
        public String RepairTime;
        public String RepairAddress;
        public String RepairContent;
        /**
         * A bare int with no named values here; an entry never given a status reads 0.
         */
        public int Status;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getRepairTime() {
            return RepairTime;
        }

        public void setRepairTime(String RepairTime) {
            this.RepairTime = RepairTime;
        }

        public String getRepairAddress() {
            return RepairAddress;
        }

        public void setRepairAddress(String RepairAddress) {
            this.RepairAddress = RepairAddress;
        }

        public String getRepairContent() {
            return RepairContent;
        }

        public void setRepairContent(String RepairContent) {
            this.RepairContent = RepairContent;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
