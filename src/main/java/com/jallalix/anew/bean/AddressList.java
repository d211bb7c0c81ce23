/*
 * Holds the shop server's list of saved delivery and repair addresses, together with its status
 * code. Each DataBean is one address: contact, mobile number, province, city, area, detail line
 * and a default flag. The public fields carry the reply's names, and the getters and setters read
 * and write them with no checks or conversion. Both classes are Serializable, so a single address
 * can be put into an Intent extra.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货/维修地址列表 (shop server reply)
 */
public class AddressList implements Serializable {

    public int StatusCode;
    public List<DataBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * 一条地址
     */
    public static class DataBean implements Serializable {

        /**
         * Being a primitive int, Id reads 0 rather than null when no value was ever set, so 0
         * cannot tell a missing id from a real one.
         */
        public int Id;
        public String Contacts;
        /**
         * The mobile number is held as text, which keeps leading zeros and any plus sign that a
         * numeric type would drop.
         */
        public String MobileNo;
        /**
         * The address is split into four parts, from province down to the detail line, and nothing
         * here joins them into one line.
         */
        public String ProvinceName;
        public String CityName;
        public String AreaName;
        public String AddressDetail;
        /**
         * The default flag is an int rather than a boolean; the getter and setter pass any value
         * through, and nothing here limits which addresses may carry it.
         */
        public int IsDefault;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public void setAddressDetail(String AddressDetail) {
            this.AddressDetail = AddressDetail;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
