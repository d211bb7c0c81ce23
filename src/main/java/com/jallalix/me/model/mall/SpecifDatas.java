/*
 * Describes one specification variant, linked to a product through ProductId, with its own name,
 * image string, double price, sale and stock counts and a status int. It implements Serializable
 * so instances can pass through Java object serialization. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field changes it
 * for previously serialized copies.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

public class SpecifDatas implements Serializable {

    public String CreateTime;
    public int Id;
    public double Price;
    public int ProductId;
    public int SaleCount;
    public String SpecificationsImage;
    public String SpecificationsName;
    public int Status;
    /**
     * The setters store any int here, so nothing keeps StockCount or SaleCount non-negative or
     * ties them to each other.
     */
    public int StockCount;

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
}
