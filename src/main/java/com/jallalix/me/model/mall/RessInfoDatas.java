/*
 * Holds one address record as public fields: receiver name and phone, free-text detail, and
 * province, city and area, each as a numeric id paired with a display name. Every getter returns
 * its field unchanged and every setter stores its argument as given, with no checks. Callers can
 * therefore read or write the fields directly with the same effect.
 */
package com.jallalix.me.model.mall;

public class RessInfoDatas {

    /**
     * Until set, fields keep Java defaults: null for each String and 0 for each int, so an unset
     * id reads as 0 rather than as missing.
     */
    public String AddressDetail;
    public int AddressId;
    public int AreaId;
    public String AreaName;
    public int CityId;
    public String CityName;
    /**
     * Stored as a raw int, and no method here interprets or limits its value.
     */
    public int IsDefault;
    public String MobileNo;
    public int ProvinceId;
    public String ProvinceName;
    public String ReceiverName;

    public String getAddressDetail() {
        return AddressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        AddressDetail = addressDetail;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public int getAreaId() {
        return AreaId;
    }

    public void setAreaId(int areaId) {
        AreaId = areaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }
}
