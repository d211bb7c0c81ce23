/*
 * Holds an address as shown to a user: receiver name and phone, detail text, province, city and
 * area names, an address id and an IsDefault int. Unlike RessInfoDatas in this package, it carries
 * the place names only and no province, city or area ids. Accessors pass values through unchanged.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the fields, and
 * changing them alters it.
 */
public class UserRessDatas implements Serializable{

    public String AddressDetail;
    public int AddressId;
    public String AreaName;
    public String CityName;
    public int IsDefault;
    public String MobileNo;
    public String ProvinceName;
    public String ReceiverName;

    public String getAddressDetail() {
        return AddressDetail;
    }

    public void setAddressDetail(String AddressDetail) {
        this.AddressDetail = AddressDetail;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int AddressId) {
        this.AddressId = AddressId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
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

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String ReceiverName) {
        this.ReceiverName = ReceiverName;
    }
}
