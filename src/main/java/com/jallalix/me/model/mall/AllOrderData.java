/*
 * Models one order in the user's order list together with the products bought in it. The outer
 * class holds the order-level fields: times, remarks, address, status and three amounts. The
 * nested Products class holds one line per bought item. Both classes expose every value twice, as
 * a public field and through a getter and setter pair that only reads or writes it. Both implement
 * Serializable, so an order and its product lines travel as one object graph.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：我的全部订单
 */
public class AllOrderData implements Serializable {

    /**
     * BusinessRemark : 管理员备注
     * CreateTime : 2017-06-19T11:47:52+08:00
     * DeductionMoney : 0
     * OrderId : 97041d30-7fc0-414d-a7e9-998ce69942e3
     * OrderPrice : 38000
     * OrderStatus : 1
     * PayMoney : 30000
     * Products : [{"BuyCount":1,"BuyPrice":38000,"CompanyId":0,"ProDescription":"需购买此商品","ProductId":9,"ProductImage":"ProductImage/20170607OKGZeIWF.jpeg","ProductName":"123","SpecificationsId":17,"SpecificationsImage":"SpecificationsImage/20170607WlJNgxQY.jpeg","SpecificationsName":"jin"}]
     * Remark : 商品送货呀
     * UserAddress : 广东省 广州市 白云区 增城市  详细地址
     * UserId : 0
     */

    public String BusinessRemark;
    public String CreateTime;
    /**
     * No amount field is checked against another. The sample above shows PayMoney 30000 with
     * OrderPrice 38000 and DeductionMoney 0, so callers should not assume PayMoney equals
     * OrderPrice minus DeductionMoney.
     */
    public double DeductionMoney;
    public String OrderId;
    public double OrderPrice;
    /**
     * OrderStatus is a bare int with no constants or checks in this class, so any value the source
     * supplies is stored as is.
     */
    public int OrderStatus;
    public double PayMoney;
    public String Remark;
    public String UserAddress;
    public int UserId;
    /**
     * The field shares its simple name with the nested type Products. Java keeps the two apart,
     * but inside this class a bare Products in an expression resolves to the field, so static
     * members of the type must be reached as AllOrderData.Products. The list is stored and
     * returned by reference and is null until set.
     */
    public List<Products> Products;

    public String getBusinessRemark() {
        return BusinessRemark;
    }

    public void setBusinessRemark(String BusinessRemark) {
        this.BusinessRemark = BusinessRemark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getDeductionMoney() {
        return DeductionMoney;
    }

    public void setDeductionMoney(double DeductionMoney) {
        this.DeductionMoney = DeductionMoney;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double PayMoney) {
        this.PayMoney = PayMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(String UserAddress) {
        this.UserAddress = UserAddress;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public List<Products> getProducts() {
        return Products;
    }

    public void setProducts(List<Products> Products) {
        this.Products = Products;
    }

    /**
     * Represents one bought item inside an order. It must stay Serializable because the outer
     * class holds a list of it. Neither class declares serialVersionUID, so Java computes one from
     * the members, and adding or removing a field changes it.
     */
    public static class Products implements Serializable{
        /**
         * BuyCount : 1
         * BuyPrice : 38000
         * CompanyId : 0
         * ProDescription : 需购买此商品
         * ProductId : 9
         * ProductImage : ProductImage/20170607OKGZeIWF.jpeg
         * ProductName : 123
         * SpecificationsId : 17
         * SpecificationsImage : SpecificationsImage/20170607WlJNgxQY.jpeg
         * SpecificationsName : jin
         */

        public int BuyCount;
        /**
         * BuyPrice is a double unit price while BuyCount is an int. No line total is stored here,
         * so callers compute it themselves, for example 1 × 38000 = 38000 for the sample line.
         */
        public double BuyPrice;
        public int CompanyId;
        public String ProDescription;
        public int ProductId;
        public String ProductImage;
        public String ProductName;
        public int SpecificationsId;
        public String SpecificationsImage;
        public String SpecificationsName;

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

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getProDescription() {
            return ProDescription;
        }

        public void setProDescription(String ProDescription) {
            this.ProDescription = ProDescription;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getSpecificationsId() {
            return SpecificationsId;
        }

        public void setSpecificationsId(int SpecificationsId) {
            this.SpecificationsId = SpecificationsId;
        }

        public String getSpecificationsImage() {
            return SpecificationsImage;
        }

        public void setSpecificationsImage(String SpecificationsImage) {
            this.SpecificationsImage = SpecificationsImage;
        }

        public String getSpecificationsName() {
            return SpecificationsName;
        }

        public void setSpecificationsName(String SpecificationsName) {
            this.SpecificationsName = SpecificationsName;
        }
    }
}
