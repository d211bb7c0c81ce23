/*
 * Carries home screen data as one Data object holding three lists: function entries, recommended
 * services and hot-selling products. ItemListBean and RecommendListBean declare the same five
 * fields but are separate types, so a list of one can't be assigned to a field typed for the
 * other, and shared code has to handle each type. ProductListBean adds no members of its own and
 * takes all its state from ProductGridBean.DataBean. Each list is null until set.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 (shop server reply)
 */
public class GetHomeBean implements Serializable {

    /**
     * Null when never assigned, so each of the three lists should be reached only after checking
     * it.
     */
    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public List<ItemListBean> ItemList;
        public List<RecommendListBean> RecommendList;
        /**
         * Elements are ProductListBean, a subclass with no members of its own, so every field
         * comes from ProductGridBean.DataBean; Java serialization writes superclass fields only
         * when that superclass is itself Serializable.
         */
        public List<ProductListBean> ProductList;

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> ItemList) {
            this.ItemList = ItemList;
        }

        public List<RecommendListBean> getRecommendList() {
            return RecommendList;
        }

        public void setRecommendList(List<RecommendListBean> RecommendList) {
            this.RecommendList = RecommendList;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        /**
         * 首页功能入口
         */
        public static class ItemListBean implements Serializable {

            /**
             * Status and IsAllFunction are ints rather than booleans, and this class defines no
             * meaning for their values, so any flag test is decided by the callers.
             */
            public int ClassifyId;
            public String Name;
            public String MiniImagePath;
            public int Status;
            public int IsAllFunction;

            public int getClassifyId() {
                return ClassifyId;
            }

            public void setClassifyId(int ClassifyId) {
                this.ClassifyId = ClassifyId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getMiniImagePath() {
                return MiniImagePath;
            }

            public void setMiniImagePath(String MiniImagePath) {
                this.MiniImagePath = MiniImagePath;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getIsAllFunction() {
                return IsAllFunction;
            }

            public void setIsAllFunction(int IsAllFunction) {
                this.IsAllFunction = IsAllFunction;
            }
        }

        /**
         * 推荐服务
         */
        public static class RecommendListBean implements Serializable {

            /**
             * Same field set as ItemListBean, repeated rather than shared; a change to one type's
             * fields needs the matching change in the other if both are read the same way.
             */
            public int ClassifyId;
            public String Name;
            public String MiniImagePath;
            public int Status;
            public int IsAllFunction;

            public int getClassifyId() {
                return ClassifyId;
            }

            public void setClassifyId(int ClassifyId) {
                this.ClassifyId = ClassifyId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getMiniImagePath() {
                return MiniImagePath;
            }

            public void setMiniImagePath(String MiniImagePath) {
                this.MiniImagePath = MiniImagePath;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getIsAllFunction() {
                return IsAllFunction;
            }

            public void setIsAllFunction(int IsAllFunction) {
                this.IsAllFunction = IsAllFunction;
            }
        }

        /**
         * 热卖商品, Product and SpecificationsList as in ProductGridBean
         */
        public static class ProductListBean extends ProductGridBean.DataBean implements Serializable {
        }
    }
}
