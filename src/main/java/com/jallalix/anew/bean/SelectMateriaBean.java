/*
 * Holds one chosen repair material as plain fields with matching getters and setters; it is
 * Serializable, so the whole object can be put in a Bundle or Intent extra.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 选中的维修材料
 */
public class SelectMateriaBean implements Serializable {

    public int id;
    public String materianame;
    public double price;
    /**
     * Count of this material that was picked; it defaults to 0 and is never multiplied by price
     * here.
     */
    public int selectNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaterianame() {
        return materianame;
    }

    public void setMaterianame(String materianame) {
        this.materianame = materianame;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }
}
