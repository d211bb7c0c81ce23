/*
 * Wraps the chosen cart entries in one Serializable holder; the constructor and setter keep the
 * caller's list reference rather than a copy, so later edits to that list show through here.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选中的购物车商品, passed to the order screen as an Intent extra
 */
public class CartBeanBundle implements Serializable {

    public List<CartBean.DataBean> dataBeans;

    public List<CartBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<CartBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public CartBeanBundle(List<CartBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }
}
