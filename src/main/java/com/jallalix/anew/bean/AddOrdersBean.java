/*
 * Holds the shop server's reply to placing an order: a status code, a success flag, a message and,
 * in Data, the new order number. The fields are public and named as in the reply, and each getter
 * or setter reads or writes its field unchanged. This class and OrdersData are Serializable, so
 * the reply can go into an Intent extra or a Bundle.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 商城下单结果 (shop server reply)
 */
public class AddOrdersBean implements Serializable {

    public int StatusCode;
    /**
     * Success and StatusCode are stored as received; nothing here checks that they agree.
     */
    public boolean Success;
    public String Message;
    public OrdersData Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public OrdersData getData() {
        return Data;
    }

    public void setData(OrdersData Data) {
        this.Data = Data;
    }

    /**
     * 生成的订单
     */
    public static class OrdersData implements Serializable {

        public String OrderNo;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }
    }
}
