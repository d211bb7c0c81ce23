/*
 * Holds one order in detail: header values such as ids, status, remarks and several money amounts,
 * one nested UserAddress, and a list of nested Products. All three classes are Serializable
 * mutable holders with public fields and plain get/set pairs. Nothing here computes, checks or
 * reconciles the amounts, so OrderPrice, KdMoney, DeductionMoney and PayMoney hold whatever was
 * stored, with no relation between them enforced. Serializing an instance also writes the address
 * object and each element of the product list, and either may be null.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

public class OrderTailDatas implements Serializable {

    /**
     * OrderId is a String, so an id keeps leading zeros or letters exactly as supplied.
     */
    public String OrderId;
    public int UserId;
    /**
     * OrderStatus, and Distribution below it, are unchecked ints; any value, including the default
     * 0, is kept.
     */
    public int OrderStatus;
    public String BusinessRemark;
    public int Distribution;
    public String Remark;
    /**
     * The money fields are independent doubles, and no code here fills PayMoney from the others.
     * With OrderPrice 100.0, KdMoney 10.0 and DeductionMoney 5.0, PayMoney still reads 0.0 until
     * it is set.
     */
    public double OrderPrice;
    public String CreateTime;
    public double KdMoney;
    /**
     * Integration is an int, unlike the double amounts beside it, so it holds only whole numbers.
     */
    public int Integration;
    public double DeductionMoney;
    public double PayMoney;
    /**
     * The field shares its name with the nested type; in type positions the name still means
     * OrderTailDatas.UserAddress. It is null until set.
     */
    public UserAddress UserAddress;
    /**
     * This list is null until set. getProducts returns this same list, so adding to it changes the
     * order held here.
     */
    public List<Products> Products;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getBusinessRemark() {
        return BusinessRemark;
    }

    public void setBusinessRemark(String BusinessRemark) {
        this.BusinessRemark = BusinessRemark;
    }

    public int getDistribution() {
        return Distribution;
    }

    public void setDistribution(int Distribution) {
        this.Distribution = Distribution;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getKdMoney() {
        return KdMoney;
    }

    public void setKdMoney(double KdMoney) {
        this.KdMoney = KdMoney;
    }

    public int getIntegration() {
        return Integration;
    }

    public void setIntegration(int Integration) {
        this.Integration = Integration;
    }

    public double getDeductionMoney() {
        return DeductionMoney;
    }

    public void setDeductionMoney(double DeductionMoney) {
        this.DeductionMoney = DeductionMoney;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double PayMoney) {
        this.PayMoney = PayMoney;
    }

    public UserAddress getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(UserAddress UserAddress) {
        this.UserAddress = UserAddress;
    }

    public List<Products> getProducts() {
        return Products;
    }

    public void setProducts(List<Products> Products) {
        this.Products = Products;
    }

    /**
     * One delivery address: an int id, a receiver name, a phone String, three region names, an
     * IsDefault int and a detail line. All of them are stored unchanged.
     */
    public static class UserAddress implements Serializable{

        public int AddressId;
        public String ReceiverName;
        /**
         * MobileNo is a String, so leading zeros and any separators are kept as given; nothing
         * validates it.
         */
        public String MobileNo;
        public String ProvinceName;
        public String CityName;
        public String AreaName;
        /**
         * IsDefault is an int rather than a boolean, so any int is accepted, and callers decide
         * what each value means.
         */
        public int IsDefault;
        public String AddressDetail;

        public int getAddressId() {
            return AddressId;
        }

        public void setAddressId(int AddressId) {
            this.AddressId = AddressId;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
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

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public void setAddressDetail(String AddressDetail) {
            this.AddressDetail = AddressDetail;
        }
    }

    /**
     * One ordered item: ids, a name and description, a buy count, buy and discount prices, two
     * images, a status, a specification and an IsComment int.
     */
    public static class Products implements Serializable{

        public int ProductId;
        public String ProductName;
        public String ProDescription;
        /**
         * BuyCount, BuyPrice and DiscountPrice are kept apart, and no line total is derived from
         * them here.
         */
        public int BuyCount;
        public double BuyPrice;
        public double DiscountPrice;
        public String ProductImage;
        public String SpecificationsImage;
        /**
         * Each item carries its own CompanyId, so items in one list can name different ids;
         * nothing here groups them.
         */
        public int CompanyId;
        public int ProductStatus;
        public int SpecificationsId;
        public String SpecificationsName;
        /**
         * IsComment is an unchecked int like ProductStatus and defaults to 0.
         */
        public int IsComment;

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProDescription() {
            return ProDescription;
        }

        public void setProDescription(String ProDescription) {
            this.ProDescription = ProDescription;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double BuyPrice) {
            this.BuyPrice = BuyPrice;
        }

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(double DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public String getSpecificationsImage() {
            return SpecificationsImage;
        }

        public void setSpecificationsImage(String SpecificationsImage) {
            this.SpecificationsImage = SpecificationsImage;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public int getProductStatus() {
            return ProductStatus;
        }

        public void setProductStatus(int ProductStatus) {
            this.ProductStatus = ProductStatus;
        }

        public int getSpecificationsId() {
            return SpecificationsId;
        }

        public void setSpecificationsId(int SpecificationsId) {
            this.SpecificationsId = SpecificationsId;
        }

        public String getSpecificationsName() {
            return SpecificationsName;
        }

        public void setSpecificationsName(String SpecificationsName) {
            this.SpecificationsName = SpecificationsName;
        }

        public int getIsComment() {
            return IsComment;
        }

        public void setIsComment(int IsComment) {
            this.IsComment = IsComment;
        }
    }
}
