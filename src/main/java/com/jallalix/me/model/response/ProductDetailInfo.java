/*
 * Holds a product detail reply: the ProductInfo entries to pick from and one extra value of any
 * type, both in public fields with plain accessors.
 */
package com.jallalix.me.model.response;

import com.jallalix.me.model.entity.ProductInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 产品详情: the products to choose from and extra parameters
 */
public class ProductDetailInfo implements Serializable {

    public List<ProductInfo> products;
    /**
     * Typed as Object, so callers must check its runtime type before casting it.
     */
    public Object otherParams;

    public List<ProductInfo> getProducts() {
        return products;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
    }

    public Object getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(Object otherParams) {
        this.otherParams = otherParams;
    }
}
