/*
 * Real-name verification record: a status, full name, card number, area names, address, remark and
 * a nested QualificationBean of document photo references. Every field is public with a plain
 * getter and setter and no validation. status is a primitive int and so reads 0 when it is never
 * set.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 实名认证信息
 */
public class RealNameAuthInfo implements Serializable {

    /**
     * Its values are not defined in this class; a missing value cannot be told apart from 0.
     */
    public int status;
    public String fullName;
    /**
     * A String, so leading zeros survive; no length or checksum check is made.
     */
    public String cardNo;
    /**
     * A single string; it is not split into parts here.
     */
    public String areaNames;
    public String address;
    /**
     * This can stay null; nothing here sets it.
     */
    public String remark;
    /**
     * May be null when no photos were supplied; check it before reading any card field.
     */
    public QualificationBean qualification;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public QualificationBean getQualification() {
        return qualification;
    }

    public void setQualification(QualificationBean qualification) {
        this.qualification = qualification;
    }

    /**
     * 证件照片: cardN is the stored path, cardNAll the full url
     */
    public static class QualificationBean implements Serializable {

        /**
         * The three path fields are set separately from their All counterparts; no code here keeps
         * each pair consistent.
         */
        public String card1;
        public String card2;
        public String card3;
        /**
         * This can be set while card1 is null, or the other way round; callers should fill both
         * together.
         */
        public String card1All;
        public String card2All;
        public String card3All;

        public String getCard1() {
            return card1;
        }

        public void setCard1(String card1) {
            this.card1 = card1;
        }

        public String getCard2() {
            return card2;
        }

        public void setCard2(String card2) {
            this.card2 = card2;
        }

        public String getCard3() {
            return card3;
        }

        public void setCard3(String card3) {
            this.card3 = card3;
        }

        public String getCard1All() {
            return card1All;
        }

        public void setCard1All(String card1All) {
            this.card1All = card1All;
        }

        public String getCard2All() {
            return card2All;
        }

        public void setCard2All(String card2All) {
            this.card2All = card2All;
        }

        public String getCard3All() {
            return card3All;
        }

        public void setCard3All(String card3All) {
            this.card3All = card3All;
        }
    }
}
