/*
 * Holds nine public fields, but only OrderNo has a getter and setter. The other eight are read and
 * written directly on the field.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

public class EasDatas implements Serializable {

    public int ProductId;
    public String ProductName;
    public String ProductDescription;
    public int ProductSaleType;
    public double OrderPrice;
    public double TotalAmt;
    public int UserId;
    public String OrderNo;
    public int Upgrade;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }
}
