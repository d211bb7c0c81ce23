/*
 * Holds a List of DataBean order records inside the usual five status fields. Each record has 18
 * public fields: Strings for addresses, contacts, times and text; ints for ids, Type, TypeDetailId
 * and OrderStatus; and doubles for coordinates and amounts. Every accessor reads or writes just
 * its field with no validation, and both classes are Serializable.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Structurally the same wrapper as MasterMoneyBean; only the record type in Data differs.
 */
public class MasterOrderBean implements Serializable{

    public boolean Success;
    public int StatusCode;
    /**
     * Independent of Data.size(); nothing here sets or compares them.
     */
    public int TotalCount;
    public String Message;
    public String TokenCode;
    /**
     * Null until set, and the getter returns this same list rather than a copy.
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

    /**
     * Static nested, so records can be created alone. Unset Strings read as null, ints as 0 and
     * doubles as 0.0.
     */
    public static class DataBean implements Serializable{

        public String RepairAddress;
        /**
         * A single String, not a list, so one record holds at most one Image value.
         */
        public String Image;
        public int UserId;
        public int RepairPersonnelId;
        /**
         * Latitude and Longitude are separate doubles, declared apart at 548 and 555. Both default
         * to 0.0, so an unset pair reads as 0.0, 0.0, which cannot be told apart from a stored
         * reading of exactly those values.
         */
        public double Latitude;
        /**
         * OrderAmount and ActualAmount are two independent doubles; neither is derived from the
         * other here.
         */
        public double OrderAmount;
        /**
         * A String, while UserId and RepairPersonnelId are ints, so ids of this kind must be
         * compared with equals, not ==.
         */
        public String OrderId;
        /**
         * CreateTime and RepairTime are kept as raw Strings and never parsed or compared as times.
         */
        public String CreateTime;
        public String MobileNo;
        public String Contacts;
        /**
         * Type and TypeDetailId are plain ints; this class gives no meaning to their values and
         * does not check them against each other.
         */
        public int Type;
        public double Longitude;
        public int TypeDetailId;
        public String RepairTime;
        public String Remark;
        public String RepairContent;
        /**
         * An int with no allowed values defined here, so any number, including negatives, can be
         * stored.
         */
        public int OrderStatus;
        public double ActualAmount;

        public String getRepairAddress() {
            return RepairAddress;
        }

        public void setRepairAddress(String RepairAddress) {
            this.RepairAddress = RepairAddress;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getRepairPersonnelId() {
            return RepairPersonnelId;
        }

        public void setRepairPersonnelId(int RepairPersonnelId) {
            this.RepairPersonnelId = RepairPersonnelId;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public int getTypeDetailId() {
            return TypeDetailId;
        }

        public void setTypeDetailId(int TypeDetailId) {
            this.TypeDetailId = TypeDetailId;
        }

        public String getRepairTime() {
            return RepairTime;
        }

        public void setRepairTime(String RepairTime) {
            this.RepairTime = RepairTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRepairContent() {
            return RepairContent;
        }

        public void setRepairContent(String RepairContent) {
            this.RepairContent = RepairContent;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public double getActualAmount() {
            return ActualAmount;
        }

        public void setActualAmount(double ActualAmount) {
            this.ActualAmount = ActualAmount;
        }
    }
}
