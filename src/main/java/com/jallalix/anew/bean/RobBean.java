/*
 * Holds a response envelope whose Data is a list of DataBean order records. Each record keeps an
 * order id, an amount, a status, two type codes, a user id, an image string, a content text and a
 * creation time, all as public fields with plain getters and setters. Nothing is validated or
 * derived: a setter stores exactly what it is given, including null lists and strings.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

public class RobBean implements Serializable {

    public boolean Success;
    public String Message;
    public int StatusCode;
    public String TokenCode;
    public int TotalCount;
    /**
     * The list reference is shared with whoever set or read it; no copy is made in either
     * direction.
     */
    public List<DataBean> Data;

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

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public String CreateTime;
        /**
         * Stored as one String; nothing here splits, parses or checks it.
         */
        public String Image;
        /**
         * Kept as a double, so an amount like 1.1 is stored as its nearest binary value and 1.1 *
         * 3 evaluates to 3.3000000000000003; comparing computed amounts with == may not match.
         */
        public double OrderAmount;
        /**
         * OrderId is a String, unlike the int ids beside it, so it must be compared with equals;
         * two equal ids obtained separately may be different objects.
         */
        public String OrderId;
        /**
         * OrderStatus, Type and TypeDetailId are bare int codes; no set of allowed values is
         * enforced by their setters.
         */
        public int OrderStatus;
        public String RepairContent;
        public int Type;
        public int TypeDetailId;
        public int UserId;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getRepairContent() {
            return RepairContent;
        }

        public void setRepairContent(String RepairContent) {
            this.RepairContent = RepairContent;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getTypeDetailId() {
            return TypeDetailId;
        }

        public void setTypeDetailId(int TypeDetailId) {
            this.TypeDetailId = TypeDetailId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
