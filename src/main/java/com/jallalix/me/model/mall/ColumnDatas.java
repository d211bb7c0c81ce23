/*
 * Holds three lists for one payload: categories, columns that each carry their own product list,
 * and picture entries. Every type here is a mutable holder with public fields and plain get/set
 * pairs. No method checks, copies or derives a value, so a list read through a getter is the same
 * object stored in the field, and edits to it show up in this instance. The outer class and all
 * four nested types implement Serializable. Serializing a ColumnDatas walks into each list, so the
 * list objects and their elements must be serializable too.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

public class ColumnDatas implements Serializable {

    /**
     * The field and its element type share the lower-case name category. Each of the three lists
     * is null, not empty, until a setter or a direct field write assigns it, so callers must check
     * before iterating.
     */
    public List<category> category;
    /**
     * The field is named like its element type, but in type positions such as List<ColumnInfo> the
     * name still refers to the nested class.
     */
    public List<ColumnInfo> ColumnInfo;
    public List<Information> Information;

    public List<category> getCategory() {
        return category;
    }

    public void setCategory(List<category> category) {
        this.category = category;
    }

    public List<ColumnInfo> getColumnInfo() {
        return ColumnInfo;
    }

    public void setColumnInfo(List<ColumnInfo> ColumnInfo) {
        this.ColumnInfo = ColumnInfo;
    }

    public List<Information> getInformation() {
        return Information;
    }

    public void setInformation(List<Information> Information) {
        this.Information = Information;
    }

    /**
     * One category record: an int id, a name, an int CategorySoft, and CategoryImage and
     * CreateTime kept as plain Strings. Nothing here parses them, so their format is whatever the
     * writer stored.
     */
    public static class category implements Serializable{

        public int CategoryId;
        public String CategoryName;
        /**
         * CategorySoft is a plain int that defaults to 0; nothing in this class sorts or compares
         * by it.
         */
        public int CategorySoft;
        public String CategoryImage;
        public String CreateTime;

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public int getCategorySoft() {
            return CategorySoft;
        }

        public void setCategorySoft(int CategorySoft) {
            this.CategorySoft = CategorySoft;
        }

        public String getCategoryImage() {
            return CategoryImage;
        }

        public void setCategoryImage(String CategoryImage) {
            this.CategoryImage = CategoryImage;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * One column: an id, a name, an int DisplayOrder, a String ShowProduct and the products listed
     * under it. ShowProduct is a String rather than a boolean, so any test on it is left to
     * callers.
     */
    public static class ColumnInfo implements Serializable{

        public int ColumnId;
        public String ColumnName;
        /**
         * DisplayOrder is stored as given; nothing in this class orders the column list by it.
         */
        public int DisplayOrder;
        public String ShowProduct;
        public String CreateTime;
        public List<ProductInfo> ProductInfo;

        public int getColumnId() {
            return ColumnId;
        }

        public void setColumnId(int ColumnId) {
            this.ColumnId = ColumnId;
        }

        public String getColumnName() {
            return ColumnName;
        }

        public void setColumnName(String ColumnName) {
            this.ColumnName = ColumnName;
        }

        public int getDisplayOrder() {
            return DisplayOrder;
        }

        public void setDisplayOrder(int DisplayOrder) {
            this.DisplayOrder = DisplayOrder;
        }

        public String getShowProduct() {
            return ShowProduct;
        }

        public void setShowProduct(String ShowProduct) {
            this.ShowProduct = ShowProduct;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<ColumnInfo.ProductInfo> getProductInfo() {
            return ProductInfo;
        }

        public void setProductInfo(List<ColumnInfo.ProductInfo> ProductInfo) {
            this.ProductInfo = ProductInfo;
        }

        /**
         * One product inside a column. Its setters take lower-case parameters, so they assign the
         * capitalized fields without this, unlike the other setters in this file.
         */
        public static class ProductInfo implements Serializable{
            public int ProductId;
            public String ProductName;
            public String ProductDescription;
            /**
             * The price is a double, so decimal amounts are binary approximations; for example,
             * 0.1 plus 0.2 gives 0.30000000000000004. Rounding for display is left to callers.
             */
            public double ProductPrice;
            /**
             * This CategoryId is a plain int that nothing here ties to an entry in the outer
             * category list, so a product can name an id that no category holds.
             */
            public int CategoryId;
            public int SaleCount;
            public int ProductCount;
            public String CreateTime;
            public int Status;
            public String ProductImage;
            public int UserId;


            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int productId) {
                ProductId = productId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getProductDescription() {
                return ProductDescription;
            }

            public void setProductDescription(String productDescription) {
                ProductDescription = productDescription;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(double productPrice) {
                ProductPrice = productPrice;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int categoryId) {
                CategoryId = categoryId;
            }

            public int getSaleCount() {
                return SaleCount;
            }

            public void setSaleCount(int saleCount) {
                SaleCount = saleCount;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int productCount) {
                ProductCount = productCount;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String productImage) {
                ProductImage = productImage;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }
        }
    }

    public static class Information implements Serializable{

        public int Id;
        /**
         * ShowArea is an int with no checked range; any value, including the default 0, is
         * accepted. PicUrl and PicName below are copied in and out unchanged.
         */
        public int ShowArea;
        public String PicUrl;
        public String PicName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getShowArea() {
            return ShowArea;
        }

        public void setShowArea(int ShowArea) {
            this.ShowArea = ShowArea;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public String getPicName() {
            return PicName;
        }

        public void setPicName(String PicName) {
            this.PicName = PicName;
        }
    }
}
