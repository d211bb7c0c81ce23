/*
 * Wraps one order record, Data, together with the outcome fields Success, StatusCode and Message,
 * plus TotalCount and TokenCode. The outer class and the inner Data are both Serializable. Each
 * has a toString over its own fields, and the outer one embeds Data's text.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class PairOrderDatas implements Serializable {

    /**
     * The field is named after its type. In a type position, Data still means the inner class.
     */
    public Data Data;
    public int TotalCount;
    public int StatusCode;
    public boolean Success;
    public String Message;
    public String TokenCode;

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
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

    @Override
    public String toString() {
        // Data is appended through its own toString, or as Data=null when unset.
        return "PairOrderDatas{" +
                "Data=" + Data +
                ", TotalCount=" + TotalCount +
                ", StatusCode=" + StatusCode +
                ", Success=" + Success +
                ", Message='" + Message + '\'' +
                ", TokenCode='" + TokenCode + '\'' +
                '}';
    }

    /**
     * Data is an inner, non-static class, so each instance keeps a hidden reference to its
     * enclosing PairOrderDatas. Serializing a Data therefore writes that enclosing object too,
     * which requires the outer class to be Serializable as well.
     */
    public class Data implements Serializable {

        public String CreateTime;
        public String OrderNo;
        public double PayMoney;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public double getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(double PayMoney) {
            this.PayMoney = PayMoney;
        }

        @Override
        public String toString() {
            // Prints OrderNo, PayMoney and then CreateTime, an order that differs from the field
            // declarations. PayMoney appears as Java formats a double, for example 12.5 or 10.0.
            return "Data{" +
                    "OrderNo='" + OrderNo + '\'' +
                    ", PayMoney=" + PayMoney +
                    ", CreateTime='" + CreateTime + '\'' +
                    '}';
        }
    }
}
