/*
 * Carries a list of shop categories, each with a numeric id, a display name and an image
 * reference, all as public fields with matching accessors.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城分类 (shop server reply)
 */
public class CategoryBean implements Serializable {

    /**
     * Null until assigned; an empty list and a null list are different states that callers must
     * handle separately.
     */
    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reads 0 on a fresh instance.
         */
        public int CategoryId;
        public String CategoryName;
        public String CategoryImage;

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

        public String getCategoryImage() {
            return CategoryImage;
        }

        public void setCategoryImage(String CategoryImage) {
            this.CategoryImage = CategoryImage;
        }
    }
}
