package com.jallalix.me.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope whose payload is a list. data is null until set, not an empty list.
 */
public class ResponseArray<T> extends BaseData implements Serializable {

    public List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
