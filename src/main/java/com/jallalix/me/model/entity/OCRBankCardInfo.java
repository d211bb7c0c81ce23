/*
 * Holds the recognised card number as the string cardnumber, unvalidated, with one getter and one
 * setter.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 银行卡识别结果
 */
public class OCRBankCardInfo implements Serializable {

    public String cardnumber;

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }
}
