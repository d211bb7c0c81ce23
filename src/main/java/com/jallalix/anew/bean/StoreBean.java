/*
 * Holds a response envelope whose Data is one DataBean combining a company record with a list of
 * product entries, where each entry pairs a ProductBean with its SpecificationsListBean rows. A
 * caller reads downward: getData(), then getMallCompany() or getProductDetailEx(), then each
 * entry's getProduct() and getSpecificationsList(). No class computes, validates or copies
 * anything; each getter returns its public field and each setter replaces it. All types implement
 * Serializable, so the whole tree can go through standard Java serialization, provided the list
 * implementations stored in it are serializable as well.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Number fields default to 0, Success to false, and Data, Message and TokenCode to null until a
 * setter or a direct field write supplies them.
 */
public class StoreBean implements Serializable {

    /**
     * Each link of the chain Data, MallCompany, ProductDetailEx, Product may be null, so code
     * walking it must check each link before dereferencing the next.
     */
    public DataBean Data;
    public String Message;
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    /**
     * Stored apart from ProductDetailEx and not its size; three entries with TotalCount 0 is a
     * state this class accepts.
     */
    public int TotalCount;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Groups one company with many product entries; nothing here checks that each product's
     * CompanyId equals MallCompany.Id.
     */
    public static class DataBean implements Serializable {

        public MallCompanyBean MallCompany;
        /**
         * The setter keeps the caller's list and the getter returns it, so adding to the returned
         * list changes this object.
         */
        public List<ProductDetailExBean> ProductDetailEx;

        public MallCompanyBean getMallCompany() {
            return MallCompany;
        }

        public void setMallCompany(MallCompanyBean MallCompany) {
            this.MallCompany = MallCompany;
        }

        public List<ProductDetailExBean> getProductDetailEx() {
            return ProductDetailEx;
        }

        public void setProductDetailEx(List<ProductDetailExBean> ProductDetailEx) {
            this.ProductDetailEx = ProductDetailEx;
        }

        /**
         * Company record of text fields plus two ints; every field is set independently and none
         * is derived from another.
         */
        public static class MallCompanyBean implements Serializable {

            public String CompanyName;
            /**
             * Kept as text and never parsed, so its format depends entirely on whoever sets it.
             */
            public String CreateTime;
            public String Description;
            public int Id;
            /**
             * Level and Valid are plain ints; their setters enforce no range or allowed set of
             * values.
             */
            public int Level;
            public String LogoImg;
            /**
             * Free text with no format check, so an empty string, null or any characters are
             * stored as given.
             */
            public String Mobile;
            public String ServiceMark;
            public int Valid;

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

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public String getLogoImg() {
                return LogoImg;
            }

            public void setLogoImg(String LogoImg) {
                this.LogoImg = LogoImg;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getServiceMark() {
                return ServiceMark;
            }

            public void setServiceMark(String ServiceMark) {
                this.ServiceMark = ServiceMark;
            }

            public int getValid() {
                return Valid;
            }

            public void setValid(int Valid) {
                this.Valid = Valid;
            }
        }

        /**
         * One product entry: the product itself plus its specification rows, held as two
         * independent references that may each be null.
         */
        public static class ProductDetailExBean implements Serializable{

            public ProductBean Product;
            public List<SpecificationsListBean> SpecificationsList;

            public ProductBean getProduct() {
                return Product;
            }

            public void setProduct(ProductBean Product) {
                this.Product = Product;
            }

            public List<SpecificationsListBean> getSpecificationsList() {
                return SpecificationsList;
            }

            public void setSpecificationsList(List<SpecificationsListBean> SpecificationsList) {
                this.SpecificationsList = SpecificationsList;
            }

            /**
             * Same field set as ProductGridBean.DataBean.ProductBean but a distinct class, so an
             * instance of one can't be assigned to the other; moving data between them means
             * copying field by field.
             */
            public static class ProductBean implements Serializable{

                public int CategoryId;
                public int CompanyId;
                public String CreateTime;
                public String DetailImage;
                /**
                 * Integration and Upgrade are stored as given; their setters neither check nor
                 * transform the number.
                 */
                public int Integration;
                /**
                 * IsExpress and IsRecommend are int flags rather than booleans, so values other
                 * than 0 and 1 are kept as they are.
                 */
                public int IsExpress;
                public int IsRecommend;
                public String KdInfo;
                /**
                 * ProductCount and SaleCount are separate ints; raising one through its setter
                 * leaves the other unchanged.
                 */
                public int ProductCount;
                public String ProductDescription;
                public int ProductId;
                public String ProductImage;
                public String ProductName;
                /**
                 * A double, so display code needs explicit rounding; for example, 1.1 * 3
                 * evaluates to 3.3000000000000003.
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

                public void setCategoryId(int CategoryId) {
                    this.CategoryId = CategoryId;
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

                public String getDetailImage() {
                    return DetailImage;
                }

                public void setDetailImage(String DetailImage) {
                    this.DetailImage = DetailImage;
                }

                public int getIntegration() {
                    return Integration;
                }

                public void setIntegration(int Integration) {
                    this.Integration = Integration;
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

                public String getKdInfo() {
                    return KdInfo;
                }

                public void setKdInfo(String KdInfo) {
                    this.KdInfo = KdInfo;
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

                public String getRelevantImage() {
                    return RelevantImage;
                }

                public void setRelevantImage(String RelevantImage) {
                    this.RelevantImage = RelevantImage;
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
            }

            /**
             * Mirrors ProductGridBean.DataBean.SpecificationsListBean field for field yet is its
             * own type, so rows from one response class can't be placed in the other's list
             * without conversion, since the list element types differ at compile time.
             */
            public static class SpecificationsListBean implements Serializable{

                public String CreateTime;
                /**
                 * Price, NormalPrice, DLSPrice, HHRPrice, TGSPrice and Deduction are six
                 * independent doubles; setting one never recomputes another, so any relation
                 * between them must be kept by the code that fills this row.
                 */
                public double DLSPrice;
                public double Deduction;
                public double HHRPrice;
                public int Id;
                public double NormalPrice;
                public double Price;
                /**
                 * Not checked against the enclosing entry's Product.ProductId, so a row can carry
                 * a different product number.
                 */
                public int ProductId;
                public int SaleCount;
                /**
                 * SpecificationsImage and SpecificationsName are plain strings, null until set and
                 * stored unchanged.
                 */
                public String SpecificationsImage;
                public String SpecificationsName;
                public int Status;
                /**
                 * StockCount and SaleCount are stored as given, with no lower bound, so a negative
                 * stock value passes through unchanged.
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
    }
}
