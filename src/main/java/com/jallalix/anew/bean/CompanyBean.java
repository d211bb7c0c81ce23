/*
 * Carries a list of shops, each with an integer id, a company name and a logo image reference.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城店铺 (shop server reply)
 */
public class CompanyBean implements Serializable {

    public List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 when unset, so 0 can't be told apart from a missing id by this field
         * alone.
         */
        public int Id;
        public String CompanyName;
        /**
         * Stored as a plain string; nothing here checks its format.
         */
        public String LogoImg;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getLogoImg() {
            return LogoImg;
        }

        public void setLogoImg(String LogoImg) {
            this.LogoImg = LogoImg;
        }
    }
}
