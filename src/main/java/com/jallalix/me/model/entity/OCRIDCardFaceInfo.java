/*
 * Holds three strings read from an ID card front: name, num and address. They are stored as given,
 * with no format or checksum checks, behind plain getters and setters.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 身份证正面识别结果
 */
public class OCRIDCardFaceInfo implements Serializable {

    public String name;
    public String num;
    public String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
