/*
 * Holds one receiver's delivery details as public fields with matching getters and setters, so
 * values can be read or written directly or through the accessors. Nothing is checked or derived,
 * and every String field stays null until it is set.
 */
package com.jallalix.me.model.pairmodel;

public class UserInfoDatas {

	public String AddressDetail;
	/**
	 * Stays 0 until set, because an int field cannot be null, unlike the String fields around it.
	 */
	public int AreaId;
	public String AreaName;
	public String CityName;
	public String MobileNo;
	public String ProvinceName;
	public String ReceiverName;


	public String getAddressDetail() {
		return AddressDetail;
	}

	public int getAreaId() {
		return AreaId;
	}

	public String getAreaName() {
		return AreaName;
	}

	public String getCityName() {
		return CityName;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public String getReceiverName() {
		return ReceiverName;
	}

	public void setAddressDetail(String AddressDetail) {
		this.AddressDetail = AddressDetail;
	}

	public void setAreaId(int AreaId) {
		this.AreaId = AreaId;
	}

	public void setAreaName(String AreaName) {
		this.AreaName = AreaName;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public void setMobileNo(String MobileNo) {
		this.MobileNo = MobileNo;
	}

	public void setProvinceName(String ProvinceName) {
		this.ProvinceName = ProvinceName;
	}

	public void setReceiverName(String ReceiverName) {
		this.ReceiverName = ReceiverName;
	}
}
