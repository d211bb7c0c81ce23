/*
 * Carries the details of one product looked up by its id, along with role, user id, cart count,
 * points and callback URL fields, and a list of specifications that each carry their own prices
 * and stock. The outer class and the nested SpecificationsListBean both implement Serializable, so
 * the product and its specifications move as one object. Each accessor only reads or writes its
 * public field, so field access and accessor calls see the same state.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 构建：我的商城通过产品id查询的详情bean类
 */
public class ByProIdDatas implements Serializable{

    /**
     * CategoryId : 1
     * CompanyId : 0
     * CompanyName :
     * CreateTime : 2017-06-26T11:47:17+08:00
     * Deduction : 0.05
     * IsExpress : 0
     * IsRecommend : 0
     * ProductCount : 889
     * ProductDescription : 需购买此商品
     * ProductId : 5
     * ProductImage : ProductImage/20170522UHjSuygI.JPEG
     * ProductName : 123123
     * ProductPrice : 88
     * SaleCount : 9
     * SaleType : 1
     * Status : 1
     * SpecificationsList : [{"CreateTime":"2017-06-19T17:25:47+08:00","DLSPrice":0,"Deduction":0,"HHRPrice":0,"Id":40,"NormalPrice":0,"Price":88,"ProductId":5,"SaleCount":0,"SpecificationsImage":"SpecificationsImage/20170522UHjSuygI.JPEG","SpecificationsName":"天","Status":1,"StockCount":0,"TGSPrice":0}]
     * Upgrade : 0
     * Collect : true
     * RoleId : 1
     * RoleName : 群众
     * NotifyUrl : 微信回调地址
     * LogUserId : 用户id
     * ShopCartCount :购物车的数量
     */

    public int CategoryId;
    public int CompanyId;
    public String CompanyName;
    public String CreateTime;
    /**
     * Deduction is a double and appears both here and on each specification. The sample shows 0.05
     * here and 0 on the specification, and this class does not combine or reconcile the two.
     */
    public double Deduction;
    public int IsExpress;
    public int IsRecommend;
    /**
     * ProductCount and SaleCount are separate ints that are not updated together here. The sample
     * shows 889 and 9, and nothing checks that either stays non-negative.
     */
    public int ProductCount;
    public String ProductDescription;
    public int ProductId;
    public String ProductImage;
    public String ProductName;
    /**
     * ProductPrice is one double, while each specification holds its own Price plus several other
     * price fields. Nothing here picks which one applies, so that choice belongs to the caller.
     */
    public double ProductPrice;
    public int SaleCount;
    public int SaleType;
    public int Status;
    /**
     * Upgrade, IsExpress, IsRecommend, SaleType and Status are plain ints with no named constants
     * in this class, so any int supplied is kept unchanged.
     */
    public int Upgrade;
    /**
     * Collect is the only boolean here, and its getter uses the is prefix (isCollect), so
     * bean-style tools name the property collect.
     */
    public boolean Collect;
    public int RoleId;
    public String RoleName;
    /**
     * The setters for NotifyUrl, LogUserId, ShopCartCount and Integration take lowercase
     * parameters and assign the capitalized field without this. That works only because the names
     * differ in case; renaming a parameter to match its field would turn the assignment into a
     * self-assignment.
     */
    public String NotifyUrl;//微信回调地址
    public int LogUserId;// 用户id
    public int ShopCartCount;//购物车的数量
    /**
     * Integration is not among the keys listed in the sample comment above, so it stays 0 unless
     * it is set explicitly or supplied by the source.
     */
    public int Integration;//积分
    /**
     * Held by reference and null until set; each entry is one specification of this product.
     */
    public List<SpecificationsListBean> SpecificationsList;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getDeduction() {
        return Deduction;
    }

    public void setDeduction(double Deduction) {
        this.Deduction = Deduction;
    }

    public int getIsExpress() {
        return IsExpress;
    }

    public void setIsExpress(int IsExpress) {
        this.IsExpress = IsExpress;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int ProductCount) {
        this.ProductCount = ProductCount;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String ProductDescription) {
        this.ProductDescription = ProductDescription;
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

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public int getSaleType() {
        return SaleType;
    }

    public void setSaleType(int SaleType) {
        this.SaleType = SaleType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getUpgrade() {
        return Upgrade;
    }

    public void setUpgrade(int Upgrade) {
        this.Upgrade = Upgrade;
    }

    public boolean isCollect() {
        return Collect;
    }

    public void setCollect(boolean Collect) {
        this.Collect = Collect;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    public int getLogUserId() {
        return LogUserId;
    }

    public void setLogUserId(int logUserId) {
        LogUserId = logUserId;
    }

    public int getShopCartCount() {
        return ShopCartCount;
    }

    public void setShopCartCount(int shopCartCount) {
        ShopCartCount = shopCartCount;
    }

    public int getIntegration() {
        return Integration;
    }

    public void setIntegration(int integration) {
        Integration = integration;
    }

    public List<SpecificationsListBean> getSpecificationsList() {
        return SpecificationsList;
    }

    public void setSpecificationsList(List<SpecificationsListBean> SpecificationsList) {
        this.SpecificationsList = SpecificationsList;
    }

    /**
     * Represents one specification of the product, with its own price fields, stock and sale
     * counts. It must be Serializable because the outer class holds a list of it. Neither class
     * declares serialVersionUID, so Java derives one from the members, and adding a field changes
     * it.
     */
    public static class SpecificationsListBean implements Serializable{
        /**
         * CreateTime : 2017-06-19T17:25:47+08:00
         * DLSPrice : 0
         * Deduction : 0
         * HHRPrice : 0
         * Id : 40
         * NormalPrice : 0
         * Price : 88
         * ProductId : 5
         * SaleCount : 0
         * SpecificationsImage : SpecificationsImage/20170522UHjSuygI.JPEG
         * SpecificationsName : 天
         * Status : 1
         * StockCount : 0
         * TGSPrice : 0
         */

        public String CreateTime;
        /**
         * DLSPrice, HHRPrice, NormalPrice and TGSPrice are stored beside Price with no rule
         * linking them. The sample has Price 88 and all four at 0, so code must choose which field
         * to read rather than expect them to agree.
         */
        public double DLSPrice;
        public double Deduction;
        public double HHRPrice;
        public int Id;
        public double NormalPrice;
        public double Price;
        /**
         * ProductId repeats the outer product's id, and nothing here checks that the two match.
         */
        public int ProductId;
        public int SaleCount;
        public String SpecificationsImage;
        public String SpecificationsName;
        public int Status;
        /**
         * StockCount and SaleCount are independent ints. The sample shows StockCount 0 while the
         * outer ProductCount is 889, so this class does not keep per-specification stock in step
         * with the product total.
         */
        public int StockCount;
        public double TGSPrice;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getDLSPrice() {
            return DLSPrice;
        }

        public void setDLSPrice(double DLSPrice) {
            this.DLSPrice = DLSPrice;
        }

        public double getDeduction() {
            return Deduction;
        }

        public void setDeduction(double Deduction) {
            this.Deduction = Deduction;
        }

        public double getHHRPrice() {
            return HHRPrice;
        }

        public void setHHRPrice(double HHRPrice) {
            this.HHRPrice = HHRPrice;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public double getNormalPrice() {
            return NormalPrice;
        }

        public void setNormalPrice(double NormalPrice) {
            this.NormalPrice = NormalPrice;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public int getSaleCount() {
            return SaleCount;
        }

        public void setSaleCount(int SaleCount) {
            this.SaleCount = SaleCount;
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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getStockCount() {
            return StockCount;
        }

        public void setStockCount(int StockCount) {
            this.StockCount = StockCount;
        }

        public double getTGSPrice() {
            return TGSPrice;
        }

        public void setTGSPrice(double TGSPrice) {
            this.TGSPrice = TGSPrice;
        }
    }
}
