/*
 * Holds the shopping cart from the shop server, grouped by shop. Each DataBean is one shop with
 * its id, name, picture and product lines. ShopProductBean holds one cart line, with product,
 * specification, price, count, points and shop fields. It also holds the flags Select, Check,
 * Isfirst and Last and a sectionType, where sectionType 1 marks a shop header row. Because each
 * line repeats CompanyId, CompanyName and CompanyPic, a line can also stand for its shop's header
 * in a flat list. Getters and setters read and write the fields unchanged.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车, grouped by shop (shop server reply)
 */
public class CartBean implements Serializable {

    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * 一个店铺的商品
     */
    public static class DataBean implements Serializable {

        /**
         * The shop id appears both here and on each product line; nothing here keeps the two
         * equal.
         */
        public int CompanyId;
        public String CompanyName;
        public String CompanyPic;
        public List<ShopProductBean> ShopProduct;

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

        public String getCompanyPic() {
            return CompanyPic;
        }

        public void setCompanyPic(String CompanyPic) {
            this.CompanyPic = CompanyPic;
        }

        public List<ShopProductBean> getShopProduct() {
            return ShopProduct;
        }

        public void setShopProduct(List<ShopProductBean> ShopProduct) {
            this.ShopProduct = ShopProduct;
        }

        /**
         * 购物车中的一件商品, or a shop header row (sectionType 1)
         */
        public static class ShopProductBean implements Serializable {

            /**
             * Id and ProductId are separate fields that nothing here ties together, so code
             * looking up a cart line must match on the one it means.
             */
            public int Id;
            public int ProductId;
            public String ProductName;
            public String ProductImage;
            /**
             * The specification is held as both an id and a display name, each set on its own.
             */
            public int SpecificationsId;
            public String SpecificationsName;
            /**
             * The price is a double and Count an int, so a product computed from them follows
             * double rounding, e.g. 0.1 * 3 gives 0.30000000000000004 unless formatted.
             */
            public double SpePrice;
            public int Count;
            /**
             * Points are held as a whole number per line; nothing here multiplies them by Count.
             */
            public int Integral;
            public int CompanyId;
            public String CompanyName;
            /**
             * CompanyPic and CompanyImage are separate fields; nothing here says which one is
             * filled or copies one into the other.
             */
            public String CompanyPic;
            public String CompanyImage;
            public String Remark;
            /**
             * Select and Check are independent flags, both false until set; nothing here keeps
             * them in step with each other.
             */
            public boolean Select;
            public boolean Check;
            /**
             * Isfirst and Last start false and are not derived from list position here, so
             * whatever builds the list must set them.
             */
            public boolean Isfirst;
            public boolean Last;
            /**
             * Defaults to 0, so a line counts as a shop header only once it is explicitly set to
             * 1; no other value is checked here.
             */
            public int sectionType;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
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

            public int getIntegral() {
                return Integral;
            }

            public void setIntegral(int Integral) {
                this.Integral = Integral;
            }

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

            public String getCompanyPic() {
                return CompanyPic;
            }

            public void setCompanyPic(String CompanyPic) {
                this.CompanyPic = CompanyPic;
            }

            public String getCompanyImage() {
                return CompanyImage;
            }

            public void setCompanyImage(String CompanyImage) {
                this.CompanyImage = CompanyImage;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean Select) {
                this.Select = Select;
            }

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public boolean isIsfirst() {
                return Isfirst;
            }

            public void setIsfirst(boolean Isfirst) {
                this.Isfirst = Isfirst;
            }

            public boolean isLast() {
                return Last;
            }

            public void setLast(boolean Last) {
                this.Last = Last;
            }

            public int getSectionType() {
                return sectionType;
            }

            public void setSectionType(int sectionType) {
                this.sectionType = sectionType;
            }
        }
    }
}
