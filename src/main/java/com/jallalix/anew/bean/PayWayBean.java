/*
 * Carries payment options inside data: an amount and a list of methods, each with a code, a name,
 * a remark, two icon references, a secretKey string and an enable flag. The amount sits beside the
 * list, not on each method, so every method is offered against the same figure.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可用支付方式 (mydj server reply)
 */
public class PayWayBean implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public double amount;
        /**
         * Null until set; as a List it keeps the element order it was given.
         */
        public List<ListBean> list;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 支付方式
         */
        public static class ListBean implements Serializable {

            /**
             * code is a String, so comparing methods needs equals rather than ==.
             */
            public String code;
            public String name;
            public String remark;
            public String icon;
            /**
             * icon and iconDis are independent strings; nothing here derives one from the other.
             */
            public String iconDis;
            public String secretKey;
            /**
             * False on a new instance, so a method never given this value reads as disabled.
             */
            public boolean enable;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIconDis() {
                return iconDis;
            }

            public void setIconDis(String iconDis) {
                this.iconDis = iconDis;
            }

            public String getSecretKey() {
                return secretKey;
            }

            public void setSecretKey(String secretKey) {
                this.secretKey = secretKey;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }
    }
}
