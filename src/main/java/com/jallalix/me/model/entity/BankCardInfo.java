/*
 * A bound bank card from a reply: bank name, account number, phone, icon, an int card type and an
 * int default marker, with a checked flag beside them.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 绑定的银行卡
 */
public class BankCardInfo implements Serializable {

    public Long id;
    public String bankName;
    public String acctNo;
    public String phoneNo;
    public String icon;
    public int cardType;
    /**
     * An int, not a boolean, and this class gives its values no meaning.
     */
    public int isDefault;
    public boolean checked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAcctNo() {
        return acctNo;
    }

    /**
     * 卡号后四位, "" when acctNo is empty or shorter than four characters.
     */
    public String getAcctNoEndFour() {
        // The length check keeps substring from starting at a negative index. With acctNo "123"
        // the start would be -1 and substring would throw, so an empty string is returned instead.
        if (TextUtils.isEmpty(acctNo) || acctNo.length() < 4) {
            return "";
        }
        // acctNo "6222021234567890" has length 16, so this takes the characters from index 12 and
        // returns "7890".
        return acctNo.substring(acctNo.length() - 4);
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
