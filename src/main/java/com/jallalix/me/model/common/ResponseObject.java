package com.jallalix.me.model.common;

import java.io.Serializable;

/**
 * Envelope whose payload is a single object. data is null until set.
 */
public class ResponseObject<T> extends BaseData implements Serializable {

    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
