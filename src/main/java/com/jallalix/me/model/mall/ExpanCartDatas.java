/*
 * Groups a list of ShopProduct entries under one CompanyId and CompanyName. Both classes are
 * Serializable mutable holders with public fields and plain accessors, and no method checks,
 * copies or totals anything. ShopProduct adds an isChoosed flag beside its data fields. That flag
 * is not transient, so it is serialized with the rest, and a selection made before serialization
 * is still set afterwards.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

public class ExpanCartDatas implements Serializable {

    /**
     * The outer CompanyId is separate from each ShopProduct's own CompanyId, and nothing here
     * keeps the two equal.
     */
    public int CompanyId;
    public String CompanyName;
    /**
     * This list is null until set. getShopProduct returns this same list, so edits made through it
     * change this instance.
     */
    public List<ShopProduct> ShopProduct;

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

    public List<ShopProduct> getShopProduct() {
        return ShopProduct;
    }

    public void setShopProduct(List<ShopProduct> ShopProduct) {
        this.ShopProduct = ShopProduct;
    }

    /**
     * One entry of the group: product data, a SpecificationsId and SpecificationsName, a SpePrice,
     * a Count and a selection flag.
     */
    public static class ShopProduct implements Serializable{

        public int ProductId;
        public String ProductName;
        public String ProductDescription;
        public String ProductImage;
        public int CompanyId;
        public String CreateTime;
        public int Id;
        public int UserId;
        public int SpecificationsId;
        public String SpecificationsName;
        /**
         * SpePrice and Count are stored separately and are never multiplied here. A caller that
         * needs a total does the arithmetic itself; for example, SpePrice 12.5 with Count 3 gives
         * 37.5.
         */
        public double SpePrice;
        public int Count;
        /**
         * The flag starts false for every new instance; only setChoosed or a direct field write
         * changes it.
         */
        public boolean isChoosed;

        public boolean getChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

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

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public double getSpePrice() {
            return SpePrice;
        }

        public void setSpePrice(double SpePrice) {
            this.SpePrice = SpePrice;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
