/*
 * Wraps a list of repair-order records together with response metadata: Message, StatusCode,
 * Success, TokenCode and TotalCount. Callers set and read these through accessors or the public
 * fields. Each Data entry is an inner, non-static class, so it is tied to an enclosing
 * RepairOrderList. Nothing here checks the fields against each other. For example, TotalCount is
 * not compared with the list size.
 */
package com.jallalix.me.model.pairmodel;

import java.util.List;

/**
 * Not Serializable, and neither is its inner Data class.
 */
public class RepairOrderList {

    /**
     * The field and the element type share the name Data. Java tells them apart by context: Data
     * in List<Data> is the type, and this.Data is the field.
     */
    public List<Data> Data;

    /**
     * Returns the stored list reference, not a copy. Null until set.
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
     * StatusCode and Success are stored independently. Nothing here makes them agree.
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
     * Kept apart from Data.size(). A page of 10 entries can sit beside a TotalCount of 57 without
     * either changing the other.
     */
    public int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    /**
     * An inner, non-static class, so each instance holds a hidden reference to its enclosing
     * RepairOrderList. It must be created as outer.new Data(), not new RepairOrderList.Data().
     */
    public class Data {

        public String AreaId;

        public String CityId;

        public String Contacts;

        public String CreateTime;

        public int DispatchStatus;

        public String Image;

        /**
         * Latitude and Longitude default to 0.0 when never set, the same as a real zero
         * coordinate.
         */
        public double Latitude;

        public double Longitude;

        public String MobileNo;

        /**
         * A double amount, subject to binary rounding in arithmetic.
         */
        public double OrderAmount;

        /**
         * Text id, while UserId and RepairPersonnelId are ints.
         */
        public String OrderId;

        public int OrderStatus;

        public String ProvinceId;

        public String Remark;

        public String RepairAddress;

        public String RepairContent;

        public int RepairPersonnelId;

        public String RepairTime;

        public int TypeDetailId;

        public int UserId;

        public int Valid;

        /**
         * The accessors below read or store the field as given, with no checks.
         */
        public String getAreaId() {
            return AreaId;
        }

        public void setAreaId(String areaId) {
            this.AreaId = areaId;
        }

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String cityId) {
            this.CityId = cityId;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String contacts) {
            this.Contacts = contacts;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public int getDispatchStatus() {
            return DispatchStatus;
        }

        public void setDispatchStatus(int dispatchStatus) {
            this.DispatchStatus = dispatchStatus;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            this.Image = image;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            this.Latitude = latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            this.Longitude = longitude;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.MobileNo = mobileNo;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.OrderAmount = orderAmount;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            this.OrderId = orderId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.OrderStatus = orderStatus;
        }

        public String getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(String provinceId) {
            this.ProvinceId = provinceId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            this.Remark = remark;
        }

        public String getRepairAddress() {
            return RepairAddress;
        }

        public void setRepairAddress(String repairAddress) {
            this.RepairAddress = repairAddress;
        }

        public String getRepairContent() {
            return RepairContent;
        }

        public void setRepairContent(String repairContent) {
            this.RepairContent = repairContent;
        }

        public int getRepairPersonnelId() {
            return RepairPersonnelId;
        }

        public void setRepairPersonnelId(int repairPersonnelId) {
            this.RepairPersonnelId = repairPersonnelId;
        }

        public String getRepairTime() {
            return RepairTime;
        }

        public void setRepairTime(String repairTime) {
            this.RepairTime = repairTime;
        }

        public int getTypeDetailId() {
            return TypeDetailId;
        }

        public void setTypeDetailId(int typeDetailId) {
            this.TypeDetailId = typeDetailId;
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
