/*
 * Holds one response envelope whose Data is a list of entries, each pairing one ProductBean with a
 * list of SpecificationsListBean rows. Every class here only stores values: each getter returns
 * its public field and each setter overwrites it, with no checks, copies or derived values, so
 * reading a field directly or through its getter gives the same result. Until set, int and double
 * fields read 0, booleans read false and references read null. The outer class and each nested
 * class implement Serializable, because standard Java serialization of the envelope needs every
 * object it reaches to be serializable, including the list implementations stored in Data and
 * SpecificationsList.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names start with a capital letter while the accessors follow JavaBeans naming, so a
 * field-based mapper sees names such as Data and TotalCount, whereas a property-based one sees
 * data and totalCount; renaming a field or an accessor changes what that kind of mapper reads or
 * writes.
 */
public class ProductGridBean implements Serializable {

    /**
     * Null until set; the getter hands back this same list object, so elements added or removed
     * through it change this envelope as well.
     */
    public List<DataBean> Data;
    public String Message;
    /**
     * StatusCode and Success are stored independently, and nothing here keeps them consistent, so
     * callers must read each one by itself.
     */
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    /**
     * TotalCount is a separate int and is never computed from Data, so it can differ from
     * Data.size(); for example, two entries with TotalCount 0 is a state this class accepts.
     */
    public int TotalCount;

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * The boolean getter uses the is prefix, so the JavaBeans property name is success, not
     * Success.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here; null is accepted and stored.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * One element of Data, a single product with its specification rows; either reference may be
     * null if it was never set.
     */
    public static class DataBean implements Serializable{

        public ProductBean Product;
        /**
         * Nothing here checks that each row's ProductId equals Product.ProductId; the two lists of
         * values are filled independently.
         */
        public List<SpecificationsListBean> SpecificationsList;

        public ProductBean getProduct() {
            return Product;
        }

        public List<SpecificationsListBean> getSpecificationsList() {
            return SpecificationsList;
        }

        public void setProduct(ProductBean Product) {
            this.Product = Product;
        }

        public void setSpecificationsList(List<SpecificationsListBean> SpecificationsList) {
            this.SpecificationsList = SpecificationsList;
        }

        /**
         * Product record whose flags and counts are plain ints and whose text fields are plain
         * strings; no setter enforces a range or format, so any int or string, including null, is
         * kept.
         */
        public static class ProductBean implements Serializable{

            public int CategoryId;
            public int CompanyId;
            /**
             * Kept as a String and never parsed, so its format is whatever the code that set it
             * supplied.
             */
            public String CreateTime;
            public String DetailImage;
            public int Integration;
            /**
             * IsExpress and IsRecommend are ints rather than booleans, so values other than 0 and
             * 1 are stored unchanged.
             */
            public int IsExpress;
            public int IsRecommend;
            public String KdInfo;
            /**
             * ProductCount and SaleCount are separate ints; changing one through its setter leaves
             * the other untouched.
             */
            public int ProductCount;
            public String ProductDescription;
            public int ProductId;
            public String ProductImage;
            public String ProductName;
            /**
             * Held as a double, so decimal amounts are stored as the nearest binary value; adding
             * 0.1 and 0.2 gives 0.30000000000000004, and display code needs explicit rounding.
             */
            public double ProductPrice;
            public String RelevantImage;
            public int SaleCount;
            public int SaleType;
            public int Status;
            public int Upgrade;

            public int getCategoryId() {
                return CategoryId;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDetailImage() {
                return DetailImage;
            }

            public int getIntegration() {
                return Integration;
            }

            public int getIsExpress() {
                return IsExpress;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public String getKdInfo() {
                return KdInfo;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public String getProductDescription() {
                return ProductDescription;
            }

            public int getProductId() {
                return ProductId;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public String getRelevantImage() {
                return RelevantImage;
            }

            public int getSaleCount() {
                return SaleCount;
            }

            public int getSaleType() {
                return SaleType;
            }

            public int getStatus() {
                return Status;
            }

            public int getUpgrade() {
                return Upgrade;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDetailImage(String DetailImage) {
                this.DetailImage = DetailImage;
            }

            public void setIntegration(int Integration) {
                this.Integration = Integration;
            }

            public void setIsExpress(int IsExpress) {
                this.IsExpress = IsExpress;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setKdInfo(String KdInfo) {
                this.KdInfo = KdInfo;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public void setProductDescription(String ProductDescription) {
                this.ProductDescription = ProductDescription;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductPrice(double ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public void setRelevantImage(String RelevantImage) {
                this.RelevantImage = RelevantImage;
            }

            public void setSaleCount(int SaleCount) {
                this.SaleCount = SaleCount;
            }

            public void setSaleType(int SaleType) {
                this.SaleType = SaleType;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setUpgrade(int Upgrade) {
                this.Upgrade = Upgrade;
            }
        }

        /**
         * One specification row with several price fields; none is derived from another, so
         * setting Price leaves NormalPrice, DLSPrice, HHRPrice, TGSPrice and Deduction as they
         * were.
         */
        public static class SpecificationsListBean implements Serializable{

            public String CreateTime;
            public double DLSPrice;
            public double Deduction;
            public double HHRPrice;
            public int Id;
            public double NormalPrice;
            public double Price;
            public int ProductId;
            public int SaleCount;
            public String SpecificationsImage;
            public String SpecificationsName;
            public int Status;
            /**
             * Stored exactly as given, with no lower bound and no link to SaleCount, so a negative
             * value passes through unchanged.
             */
            public int StockCount;
            public double TGSPrice;

            public String getCreateTime() {
                return CreateTime;
            }

            public double getDLSPrice() {
                return DLSPrice;
            }

            public double getDeduction() {
                return Deduction;
            }

            public double getHHRPrice() {
                return HHRPrice;
            }

            public int getId() {
                return Id;
            }

            public double getNormalPrice() {
                return NormalPrice;
            }

            public double getPrice() {
                return Price;
            }

            public int getProductId() {
                return ProductId;
            }

            public int getSaleCount() {
                return SaleCount;
            }

            public String getSpecificationsImage() {
                return SpecificationsImage;
            }

            public String getSpecificationsName() {
                return SpecificationsName;
            }

            public int getStatus() {
                return Status;
            }

            public int getStockCount() {
                return StockCount;
            }

            public double getTGSPrice() {
                return TGSPrice;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDLSPrice(double DLSPrice) {
                this.DLSPrice = DLSPrice;
            }

            public void setDeduction(double Deduction) {
                this.Deduction = Deduction;
            }

            public void setHHRPrice(double HHRPrice) {
                this.HHRPrice = HHRPrice;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setNormalPrice(double NormalPrice) {
                this.NormalPrice = NormalPrice;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setSaleCount(int SaleCount) {
                this.SaleCount = SaleCount;
            }

            public void setSpecificationsImage(String SpecificationsImage) {
                this.SpecificationsImage = SpecificationsImage;
            }

            public void setSpecificationsName(String SpecificationsName) {
                this.SpecificationsName = SpecificationsName;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setStockCount(int StockCount) {
                this.StockCount = StockCount;
            }

            public void setTGSPrice(double TGSPrice) {
                this.TGSPrice = TGSPrice;
            }
        }
    }
}
