/*
 * Holds a repair worker's profile inside Data: name, mobile number, level, status and account
 * amount.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 维修师傅信息 (shop server reply)
 */
public class MasterBean implements Serializable {

    /**
     * Null until set, so reading any profile field goes through a null check on getData().
     */
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public String UserName;
        public String MobileNo;
        /**
         * Level and Status are bare ints; this class defines no named values for either, and both
         * read 0 when unset.
         */
        public int Level;
        public int Status;
        /**
         * A double kept beside the ints; it reads 0.0 when never assigned.
         */
        public double UserAmount;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public double getUserAmount() {
            return UserAmount;
        }

        public void setUserAmount(double UserAmount) {
            this.UserAmount = UserAmount;
        }
    }
}
