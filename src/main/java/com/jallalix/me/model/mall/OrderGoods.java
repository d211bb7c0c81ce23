/*
 * Holds one purchased item with a get/set pair for each field and no other logic. It stores image
 * and name Strings, a specification name and image, a description, an int BuyCount and two double
 * prices. The class is not Serializable.
 */
package com.jallalix.me.model.mall;

public class OrderGoods {

    public String ProductImage;
    public String ProductName;
    public String SpecificationsName;
    public String ProDescription;
    /**
     * BuyCount, BuyPrice and DiscountPrice are stored apart and are never combined here. Any line
     * total or discount arithmetic, such as 2 items at 9.5 giving 19.0, is done by callers.
     */
    public int BuyCount;
    public double BuyPrice;
    public double DiscountPrice;
    public String SpecificationsImage;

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

    public String getSpecificationsName() {
        return SpecificationsName;
    }

    public void setSpecificationsName(String SpecificationsName) {
        this.SpecificationsName = SpecificationsName;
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

    public String getSpecificationsImage() {
        return SpecificationsImage;
    }

    public void setSpecificationsImage(String SpecificationsImage) {
        this.SpecificationsImage = SpecificationsImage;
    }
}
