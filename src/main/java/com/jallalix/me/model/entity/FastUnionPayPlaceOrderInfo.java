/*
 * Serializable result of placing an order, carrying order and transaction identifiers, a card id,
 * an account number, pay elements and a pay subtype, all as strings. The accessors read and write
 * the public fields directly, with no validation or formatting.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class FastUnionPayPlaceOrderInfo implements Serializable {

    public String orderId;
    public String transNo;
    public String orderNo;
    public String tranxSN;
    public String cardId;
    public String acctNo;
    public String payElements;
    public String payTypeSub;

    public String getAcctNo() {
        return acctNo;
    }

    public String getCardId() {
        return cardId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayElements() {
        return payElements;
    }

    public String getPayTypeSub() {
        return payTypeSub;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getTranxSN() {
        return tranxSN;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayElements(String payElements) {
        this.payElements = payElements;
    }

    public void setPayTypeSub(String payTypeSub) {
        this.payTypeSub = payTypeSub;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setTranxSN(String tranxSN) {
        this.tranxSN = tranxSN;
    }

    @Override
    public String toString() {
        // Prints every field, including cardId and acctNo, exactly as held, so any log of this
        // object carries those values. A null field appears as 'null' inside the quotes, because
        // string concatenation turns null into the text null.
        return "FastUnionPayPlaceOrderInfo{" +
                "orderId='" + orderId + '\'' +
                ", transNo='" + transNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", tranxSN='" + tranxSN + '\'' +
                ", cardId='" + cardId + '\'' +
                ", acctNo='" + acctNo + '\'' +
                ", payElements='" + payElements + '\'' +
                ", payTypeSub='" + payTypeSub + '\'' +
                '}';
    }
}
