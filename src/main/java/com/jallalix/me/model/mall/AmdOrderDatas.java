/*
 * Holds upgrade-order data as public fields. Only OrderNo has accessors, and unlike its sibling
 * classes it does not implement Serializable.
 */
package com.jallalix.me.model.mall;

/**
 * 创建用户升级订单数据bean类
 */

public class AmdOrderDatas{

    public String OrderNo;//订单号
    public int UserId;
    public int Upgrade; //正常产品Normal=2   推荐产品Recommend =1
    public int TotalAmt;
    public int ProductSaleType;
    public int ProductId;//产品ID
    public String ProductDescription;//原说明，备注说明
    public String ProductName;//产品名称
    public double OrderPrice;//金额




    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
