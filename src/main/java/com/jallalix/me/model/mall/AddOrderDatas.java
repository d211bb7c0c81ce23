/*
 * Carries the result of placing an order as five public String fields, each with a plain getter
 * and setter, in a Serializable class so the whole object can be passed on as one value.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * 下单数据bean类
 */

public class AddOrderDatas implements Serializable{

    /*
    "CreateTime" : "0001-01-01T00:00:00+08:00",
    "OrderNo" : "YDJJ2717089959062876",
    "PayMoney" : 1980,
    "PayNo" : "",
    "Sign" : ""*/

    public String CreateTime;//创建时间
    public String OrderNo;//订单编号
    /**
     * Kept as a String even though the sample above shows a bare number, so any arithmetic on the
     * amount needs parsing first.
     */
    public String PayMoney;//支付金额
    public String PayNo;//支付编号
    public String Sign;



    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
