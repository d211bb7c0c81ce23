/*
 * Holds one product record of twelve public fields with a get/set pair for each; no method checks,
 * converts or derives a value. The class is Serializable, and every field is an int, a double or a
 * String, so an instance serializes with no other types involved.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

public class RecommendDatas implements Serializable {

    public int ProductId;
    public String ProductName;
    public String ProductDescription;
    public int CategoryId;
    /**
     * ProductPrice is a double, so decimal prices are binary approximations; for example, 0.1
     * summed three times gives 0.30000000000000004. Totals built from this field need rounding by
     * the caller.
     */
    public double ProductPrice;
    public int SaleCount;
    public int ProductCount;
    /**
     * IsRecommend and Status are unchecked ints; any value, including the default 0, is kept as
     * given.
     */
    public int IsRecommend;
    /**
     * CreateTime is a String, so its format is whatever was stored; nothing here parses it.
     */
    public String CreateTime;
    public int Status;
    public String ProductImage;
    /**
     * UserId is a plain int, and nothing here checks it against anything.
     */
    public int UserId;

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

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String ProductDescription) {
        this.ProductDescription = ProductDescription;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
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

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String ProductImage) {
        this.ProductImage = ProductImage;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
