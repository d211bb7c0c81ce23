/*
 * Describes one product listing: ids for the product, its category and a user, plus name,
 * description and image strings, a double price and several int counts and flags. It is a passive
 * holder. Its public fields can be used directly or through matching accessors, which add no
 * validation, rounding or conversion, so any int, double or String, null included, is stored as
 * passed.
 */
package com.jallalix.me.model.mall;

public class ShopListData {

    public int CategoryId;
    /**
     * Kept as the raw string given; nothing here parses it or checks its format.
     */
    public String CreateTime;
    public int IsRecommend;
    public int ProductCount;
    public String ProductDescription;
    public int ProductId;
    public String ProductImage;
    public String ProductName;
    /**
     * Held as a double, and the setter applies no rounding or range check.
     */
    public double ProductPrice;
    public int SaleCount;
    public int Status;
    public int UserId;

    public int getCategoryId() {
        return CategoryId;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this. prefix is what makes
     * the assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would keep its old value.
     */
    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
