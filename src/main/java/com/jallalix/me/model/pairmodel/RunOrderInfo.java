/*
 * Holds one delivery-style order: appointment and creation times, consignee and pickup contacts,
 * an image string, a price, an assigned person's id, name and number, a remark, a status, a user
 * id and a validity int. Every member is a public field with a matching getter and setter, and
 * none of them holds logic. Unlike RunOrderList, it is not Serializable.
 */
package com.jallalix.me.model.pairmodel;

/**
 * All times are kept as Strings and are not parsed, so ordering or comparing them is left to
 * callers.
 */
public class RunOrderInfo {
    /**
     * AppointmentTime : 预约时间
     * Consignee : 收货人
     * ContactAddress : 收货地址
     * ContactNumber : 收货电话
     * CreateTime : 下单时间
     * Image : 内容图片
     * OrderId : 订单Id
     * OrderPrice : 订单价格
     * PersonId : 后台人员Id
     * PickupAddress : 发货地址
     * PickupName : 发货人
     * PickupNumber : 发货手机
     * Status : 状态
     */

    public String AppointmentTime;
    public String Consignee;
    public String ContactAddress;
    public String ContactNumber;
    public String CreateTime;
    public String Image;
    public String OrderId;
    /**
     * A double price, so arithmetic on it can show binary rounding.
     */
    public double OrderPrice;
    /**
     * Defaults to 0 when no person has been assigned through the setter or field, which a caller
     * cannot tell apart from an id of 0.
     */
    public int PersonId;
    /**
     * PersonName and PersonNumber sit beside PersonId. Nothing here keeps the three consistent.
     */
    public String PersonName;
    public String PersonNumber;
    public String PickupAddress;
    public String PickupName;
    public String PickupNumber;
    public String Remark;
    /**
     * A bare int with no set of allowed values enforced here.
     */
    public int Status;
    public int UserId;
    /**
     * Defaults to 0 until set.
     */
    public int Valid;

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public String getConsignee() {
        return Consignee;
    }

    public String getContactAddress() {
        return ContactAddress;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getImage() {
        return Image;
    }

    public String getOrderId() {
        return OrderId;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public int getPersonId() {
        return PersonId;
    }

    public String getPersonName() {
        return PersonName;
    }

    public String getPersonNumber() {
        return PersonNumber;
    }

    public String getPickupAddress() {
        return PickupAddress;
    }

    public String getPickupName() {
        return PickupName;
    }

    public String getPickupNumber() {
        return PickupNumber;
    }

    public String getRemark() {
        return Remark;
    }

    public int getStatus() {
        return Status;
    }

    public int getUserId() {
        return UserId;
    }

    public int getValid() {
        return Valid;
    }

    /**
     * The setters below store the argument unchanged, with no validation.
     */
    public void setAppointmentTime(String AppointmentTime) {
        this.AppointmentTime = AppointmentTime;
    }

    public void setConsignee(String Consignee) {
        this.Consignee = Consignee;
    }

    public void setContactAddress(String ContactAddress) {
        this.ContactAddress = ContactAddress;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public void setPersonId(int PersonId) {
        this.PersonId = PersonId;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public void setPersonNumber(String PersonNumber) {
        this.PersonNumber = PersonNumber;
    }

    public void setPickupAddress(String PickupAddress) {
        this.PickupAddress = PickupAddress;
    }

    public void setPickupName(String PickupName) {
        this.PickupName = PickupName;
    }

    public void setPickupNumber(String PickupNumber) {
        this.PickupNumber = PickupNumber;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }
}
