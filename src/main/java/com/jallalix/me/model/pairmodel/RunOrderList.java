/*
 * Wraps a list of delivery-order records with response metadata: Message, StatusCode, Success,
 * TokenCode and TotalCount. It is Serializable, and so is each inner Data entry. Because Data is
 * an inner class, serializing an entry also writes the enclosing RunOrderList. Callers fill and
 * read everything through accessors or the public fields, and nothing cross-checks the metadata
 * against the list.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;
import java.util.List;

public class RunOrderList implements Serializable{

    /**
     * The field and its element type are both named Data. Java resolves which is meant from
     * context.
     */
    public List<Data> Data;

    /**
     * Returns the stored list itself, so callers share it. Null until set.
     */
    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> data) {
        this.Data = data;
    }

    public String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * StatusCode and Success are independent values that nothing here reconciles.
     */
    public int StatusCode;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        this.StatusCode = statusCode;
    }

    public boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    public String TokenCode;

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.TokenCode = tokenCode;
    }

    /**
     * Not tied to Data.size(). For example, 10 loaded entries can sit beside a TotalCount of 40.
     */
    public int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    /**
     * Non-static, so each instance keeps a hidden reference to its RunOrderList and must be made
     * with outer.new Data(). Serializing one writes that outer object too.
     */
    public class Data implements Serializable{

        public String AppointmentTime;

        public String Consignee;

        public String ContactAddress;

        public String ContactNumber;

        public String CreateTime;

        public String Image;

        public String OrderId;

        /**
         * Held as a double.
         */
        public double OrderPrice;

        public int PersonId;

        public String PersonName;

        public String PersonNumber;

        /**
         * This record has PickupAddress and PickupNumber, but unlike RunOrderInfo it has no
         * PickupName field.
         */
        public String PickupAddress;

        public String PickupNumber;

        public String Remark;

        public int Status;

        public int UserId;

        public int Valid;

        /**
         * The accessors below read or write one field each, with no checks.
         */
        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.AppointmentTime = appointmentTime;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String consignee) {
            this.Consignee = consignee;
        }

        public String getContactAddress() {
            return ContactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.ContactAddress = contactAddress;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.ContactNumber = contactNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            this.Image = image;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            this.OrderId = orderId;
        }

        public double getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.OrderPrice = orderPrice;
        }

        public int getPersonId() {
            return PersonId;
        }

        public void setPersonId(int personId) {
            this.PersonId = personId;
        }

        public String getPersonName() {
            return PersonName;
        }

        public void setPersonName(String personName) {
            this.PersonName = personName;
        }

        public String getPersonNumber() {
            return PersonNumber;
        }

        public void setPersonNumber(String personNumber) {
            this.PersonNumber = personNumber;
        }

        public String getPickupAddress() {
            return PickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.PickupAddress = pickupAddress;
        }

        public String getPickupNumber() {
            return PickupNumber;
        }

        public void setPickupNumber(String pickupNumber) {
            this.PickupNumber = pickupNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            this.Remark = remark;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            this.Status = status;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }

        public int getValid() {
            return Valid;
        }

        public void setValid(int valid) {
            this.Valid = valid;
        }
    }
}
