/*
 * Represents one entry in the user's product favourites. The outer class holds the entry's id,
 * owner, creation time and a boolean bo, and the nested Product class holds the favourited
 * product's fields plus a selection flag. Both classes implement Serializable and expose public
 * fields beside getters and setters that only read or write them.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * 类描述：商品收藏的bean类
 */

public class CollectListDatas implements Serializable{

    /**
     * bo : true
     * CreateTime : 0001-01-01T00:00:00+08:00
     * Id : 1
     * Product : {"CategoryId":3,"CreateTime":"0001-01-01T00:00:00+08:00","IsRecommend":1,"ProductCount":50,
     * "ProductDescription":"需购买此商品","ProductId":2,"ProductImage":"ProductImage/0407.png",
     * "ProductName":"健身1","ProductPrice":2000,"SaleCount":1,"Status":2,"UserId":5}
     * UserId : 1
     */

    public boolean bo;
    public String CreateTime;
    public int Id;
    /**
     * The field Product shares its name with the nested type, so inside this class a bare Product
     * in an expression means the field; reach static members of the type as
     * CollectListDatas.Product. The field is null until set, so getProduct can return null.
     */
    public Product Product;
    public int UserId;

    /**
     * bo is read by two getters, getBo and isBo, which return the same field, so either may be
     * called and both always agree.
     */
    public boolean getBo() {
        return bo;
    }

    public boolean isBo() {
        return bo;
    }

    public void setBo(boolean bo) {
        this.bo = bo;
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

    public Product getProduct() {
        return Product;
    }

    public void setProduct(Product Product) {
        this.Product = Product;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public static class Product implements Serializable{
        /**
         * CategoryId : 3
         * CreateTime : 0001-01-01T00:00:00+08:00
         * IsRecommend : 1
         * ProductCount : 50
         * ProductDescription : 需购买此商品
         * ProductId : 2
         * ProductImage : ProductImage/0407.png
         * ProductName : 健身1
         * ProductPrice : 2000
         * SaleCount : 1
         * Status : 2
         * UserId : 5
         */

        public int CategoryId;
        public String CreateTime;
        public int IsRecommend;
        public int ProductCount;
        public String ProductDescription;
        public int ProductId;
        public String ProductImage;
        public String ProductName;
        /**
         * ProductPrice is a double while the counts are ints, and nothing in this class ties
         * ProductCount and SaleCount to each other.
         */
        public double ProductPrice;
        public int SaleCount;
        public int Status;
        /**
         * This UserId belongs to the nested product and is separate from the outer UserId. The
         * sample above shows 5 here and 1 on the outer entry, so the two need not match.
         */
        public int UserId;

        public int getCategoryId() {
            return CategoryId;
        }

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
        /**
         * isChoosed is not among the keys in the sample above. As a boolean field it starts false
         * when an object is constructed, and it changes through setChoosed or direct assignment.
         */
        public boolean isChoosed;

        public boolean getChoosed() {
            return isChoosed;
        }

        /**
         * The parameter has the same name as the field, so this is required; dropping it would
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }
    }
}
