/*
 * Pairs an int Id with a Name string; the fields start with capital letters, and the accessors are
 * getId/setId and getName/setName.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

/**
 * 维修服务区域 (shop server)
 */
public class AreaInfoDatas implements Serializable {

    /**
     * Primitive int, reads 0 when unset.
     */
    public int Id;
    public String Name;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
