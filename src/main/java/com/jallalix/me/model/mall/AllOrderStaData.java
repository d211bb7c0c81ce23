/*
 * Wraps a list of orders in a response envelope. The top-level fields carry the outcome of the
 * request and a total count, Data holds one entry per order, and each Data holds its own list of
 * Products lines. The three levels nest as static Serializable classes, so a whole response,
 * including every order and line, can be serialized as one object graph. Every field is public and
 * every accessor only reads or writes its field, so values set directly and values set through
 * setters are the same state.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 创建：我的全部订单bean类
 */
public class AllOrderStaData implements Serializable{

    /**
     * Data : [{"BusinessRemark":"管理员备注","CreateTime":"2017-06-19T11:47:52+08:00","DeductionMoney":0,"Distribution":0,"OrderId":"97041d30-7fc0-414d-a7e9-998ce69942e3","OrderPrice":38000,"OrderStatus":1,"PayMoney":30000,"Products":[{"BuyCount":1,"BuyPrice":38000,"CompanyId":0,"DiscountPrice":0,"IsComment":1,"ProDescription":"需购买此商品","ProductId":9,"ProductImage":"ProductImage/20170607OKGZeIWF.jpeg","ProductName":"123","ProductStatus":0,"SpecificationsId":17,"SpecificationsImage":"SpecificationsImage/20170607WlJNgxQY.jpeg","SpecificationsName":"jin"}],"Remark":"商品送货呀","UserAddress":"广东省 广州市 白云区 增城市  详细地址","UserId":24218}]
     * Message : 获取成功
     * StatusCode : 200
     * Success : true
     * TokenCode :
     * TotalCount : 1
     */

    public String Message;
    /**
     * StatusCode and Success are stored independently, and nothing in this class keeps them
     * consistent, so a caller checking for success must decide which of the two it relies on.
     */
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    /**
     * TotalCount is not derived from Data; it holds whatever value was set. The sample shows 1
     * with one order in Data, but no code enforces that TotalCount equals Data.size().
     */
    public int TotalCount;
    /**
     * Data is both the field name and the nested type name. In expressions inside this class the
     * simple name Data means the field, so the type's static members need the qualified form
     * AllOrderStaData.Data. The field stays null until set, so check it before iterating.
     */
    public List<Data> Data;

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

    /**
     * Uses a get prefix rather than is. JavaBeans introspection accepts either form for a boolean
     * getter, so this still describes a property named success.
     */
    public boolean getSuccess() {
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

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * Represents one order in the list. Compared with AllOrderData it adds Distribution, and its
     * nested Products adds DiscountPrice, IsComment and ProductStatus, so the two order types are
     * not interchangeable.
     */
    public static class Data  implements Serializable{
        /**
         * BusinessRemark : 管理员备注
         * CreateTime : 2017-06-19T11:47:52+08:00
         * DeductionMoney : 0
         * Distribution : 0
         * OrderId : 97041d30-7fc0-414d-a7e9-998ce69942e3
         * OrderPrice : 38000
         * OrderStatus : 1
         * PayMoney : 30000
         * Products : [{"BuyCount":1,"BuyPrice":38000,"CompanyId":0,"DiscountPrice":0,"IsComment":1,"ProDescription":"需购买此商品","ProductId":9,"ProductImage":"ProductImage/20170607OKGZeIWF.jpeg","ProductName":"123","ProductStatus":0,"SpecificationsId":17,"SpecificationsImage":"SpecificationsImage/20170607WlJNgxQY.jpeg","SpecificationsName":"jin"}]
         * Remark : 商品送货呀
         * UserAddress : 广东省 广州市 白云区 增城市  详细地址
         * UserId : 24218
         */

        public String BusinessRemark;
        public String CreateTime;
        public double DeductionMoney;
        /**
         * Distribution is an int with no named values in this class, and any value is stored
         * unchanged.
         */
        public int Distribution;
        public String OrderId;
        public double OrderPrice;
        public int OrderStatus;
        public double PayMoney;
        public String Remark;
        public String UserAddress;
        public int UserId;
        /**
         * As with Data above, this field hides the nested type name in expressions, so refer to
         * the type as AllOrderStaData.Data.Products when a static member is needed. The list is
         * held by reference, so changes a caller makes to it show through getProducts.
         */
        public List<Products> Products;

        public String getBusinessRemark() {
            return BusinessRemark;
        }

        public void setBusinessRemark(String BusinessRemark) {
            this.BusinessRemark = BusinessRemark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getDeductionMoney() {
            return DeductionMoney;
        }

        public void setDeductionMoney(double DeductionMoney) {
            this.DeductionMoney = DeductionMoney;
        }

        public int getDistribution() {
            return Distribution;
        }

        public void setDistribution(int Distribution) {
            this.Distribution = Distribution;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public double getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(double OrderPrice) {
            this.OrderPrice = OrderPrice;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public double getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(double PayMoney) {
            this.PayMoney = PayMoney;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getUserAddress() {
            return UserAddress;
        }

        public void setUserAddress(String UserAddress) {
            this.UserAddress = UserAddress;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public List<Products> getProducts() {
            return Products;
        }

        public void setProducts(List<Products> Products) {
            this.Products = Products;
        }

        /**
         * Represents one bought item in an order, and it must stay Serializable because each Data
         * holds a list of it. None of the three classes declares serialVersionUID, so Java
         * computes one from each class's members. Adding or removing a field therefore changes it
         * and makes previously serialized objects unreadable.
         */
        public static class Products  implements Serializable{
            /**
             * BuyCount : 1
             * BuyPrice : 38000
             * CompanyId : 0
             * DiscountPrice : 0
             * IsComment : 1
             * ProDescription : 需购买此商品
             * ProductId : 9
             * ProductImage : ProductImage/20170607OKGZeIWF.jpeg
             * ProductName : 123
             * ProductStatus : 0
             * SpecificationsId : 17
             * SpecificationsImage : SpecificationsImage/20170607WlJNgxQY.jpeg
             * SpecificationsName : jin
             */

            public int BuyCount;
            public double BuyPrice;
            public int CompanyId;
            /**
             * DiscountPrice sits next to BuyPrice as a separate double. This class does not
             * compute one from the other, so any discounted total is left to callers.
             */
            public double DiscountPrice;
            /**
             * IsComment and ProductStatus are plain ints with no named values here. The sample
             * above shows 1 and 0, and the class accepts any int.
             */
            public int IsComment;
            public String ProDescription;
            public int ProductId;
            public String ProductImage;
            public String ProductName;
            public int ProductStatus;
            public int SpecificationsId;
            public String SpecificationsImage;
            public String SpecificationsName;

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

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public double getDiscountPrice() {
                return DiscountPrice;
            }

            public void setDiscountPrice(double DiscountPrice) {
                this.DiscountPrice = DiscountPrice;
            }

            public int getIsComment() {
                return IsComment;
            }

            public void setIsComment(int IsComment) {
                this.IsComment = IsComment;
            }

            public String getProDescription() {
                return ProDescription;
            }

            public void setProDescription(String ProDescription) {
                this.ProDescription = ProDescription;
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

            public int getProductStatus() {
                return ProductStatus;
            }

            public void setProductStatus(int ProductStatus) {
                this.ProductStatus = ProductStatus;
            }

            public int getSpecificationsId() {
                return SpecificationsId;
            }

            public void setSpecificationsId(int SpecificationsId) {
                this.SpecificationsId = SpecificationsId;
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
        }
    }
}
