/*
 * Here Data is a List of DataBean records, not a single object. Each record holds a UserId,
 * OrderNo, Amount and CreateTime, and the wrapper carries the usual five status fields. Fields are
 * public with plain accessors and no checks, and both classes are Serializable.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

public class MasterMoneyBean implements Serializable {

    public boolean Success;
    public int StatusCode;
    /**
     * Independent of Data.size(); nothing here sets one from the other.
     */
    public int TotalCount;
    public String Message;
    public String TokenCode;
    /**
     * Null until set, and getData returns the same list, so changes through it change this bean.
     */
    public List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public int UserId;
        public String OrderNo;
        /**
         * A binary double, so sums of decimal amounts can be inexact: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double Amount;
        public String CreateTime;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
