/*
 * Models an order list result as an outer envelope and a list of inner Data entries, one per
 * order. The envelope carries the status, message, token and total count beside the list. Both
 * levels implement Serializable and expose public fields with plain getters and setters, so
 * nothing is validated or computed. Data is a non-static inner class, so each entry belongs to an
 * enclosing WashOrderList instance.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;
import java.util.List;

public class WashOrderList implements Serializable {

    /**
     * Null until set, and getData returns it unchanged, so callers must check for null before
     * iterating.
     */
    public List<Data> Data;
    public String Message;
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    /**
     * Set on its own and never derived from the size of Data, so the two can disagree; a total of
     * 40 beside a list of 15 entries is allowed.
     */
    public int TotalCount;

    public List<Data> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * Boolean accessor uses the is-prefix, so it reads the Success flag and not any value in the
     * list.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Non-static inner class, so creating one needs an outer instance, as in outer.new Data().
     * Serialising an entry also writes its hidden reference to that outer WashOrderList.
     */
    public class Data implements Serializable {

        public String BusinessAddress;
        public String BusinessName;
        public int CarType;
        public String CreateTime;
        public String MobileNo;
        public String OrderId;
        /**
         * A double, so a price read from this field keeps any fraction, unlike the int fields for
         * status and user id.
         */
        public double OrderPrice;
        /**
         * Raw integer code stored as received; this class gives it no meaning and does no range
         * check.
         */
        public int Status;
        public int UserId;

        public String getBusinessAddress() {
            return BusinessAddress;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public int getCarType() {
            return CarType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getOrderId() {
            return OrderId;
        }

        public double getOrderPrice() {
            return OrderPrice;
        }

        public int getStatus() {
            return Status;
        }

        public int getUserId() {
            return UserId;
        }

        public void setBusinessAddress(String BusinessAddress) {
            this.BusinessAddress = BusinessAddress;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public void setCarType(int CarType) {
            this.CarType = CarType;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public void setOrderPrice(double OrderPrice) {
            this.OrderPrice = OrderPrice;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
