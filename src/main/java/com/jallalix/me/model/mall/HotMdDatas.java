/*
 * Holds one product record of thirteen public fields with a get/set pair for each, and has no
 * logic beyond storing values. It does not implement Serializable, so passing an instance to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.jallalix.me.model.mall;

public class HotMdDatas {

    public int CategoryId;
    public String ProductName;
    public String ProductDescription;
    /**
     * ProductPrice is a double, so decimal prices are binary approximations, and any rounding for
     * display is left to callers.
     */
    public double ProductPrice;
    public int CompanyId;
    public int SaleCount;
    /**
     * SaleCount and ProductCount are independent ints; nothing here lowers one when the other
     * rises.
     */
    public int ProductCount;
    /**
     * IsRecommend, and below it Status and SaleType, are plain ints with no checked range, so any
     * value, including the default 0, is kept as given.
     */
    public int IsRecommend;
    public String CreateTime;
    public int Status;
    public int SaleType;
    public int ProductId;
    /**
     * ProductImage is a String stored unchanged; nothing here checks or builds it.
     */
    public String ProductImage;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String ProductDescription) {
        this.ProductDescription = ProductDescription;
    }

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int ProductCount) {
        this.ProductCount = ProductCount;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSaleType() {
        return SaleType;
    }

    public void setSaleType(int SaleType) {
        this.SaleType = SaleType;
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
}
