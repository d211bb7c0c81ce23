/*
 * Adds a List<T> Data field to the BaseDatamall status fields; Data is null until it is set.
 */
package com.jallalix.me.model.common.mallcommon;

import java.io.Serializable;
import java.util.List;

public class ResponseArraySet<T> extends BaseDatamall implements Serializable {

    public List<T> Data;

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> data) {
        Data = data;
    }
}
