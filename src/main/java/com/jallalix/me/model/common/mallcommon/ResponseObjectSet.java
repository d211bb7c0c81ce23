/*
 * Adds a single Data value of type T to the BaseDatamall status fields; it is null until set.
 */
package com.jallalix.me.model.common.mallcommon;

import java.io.Serializable;

public class ResponseObjectSet<T> extends BaseDatamall implements Serializable {
    public T Data;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        this.Data = data;
    }
}
