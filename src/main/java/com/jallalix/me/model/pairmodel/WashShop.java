/*
 * Models a list result of shops as an outer envelope and a list of inner Data entries. The
 * envelope holds the status, message, token and total count; each entry holds a shop's name,
 * address, image and numeric values. Both levels are Serializable plain holders with public
 * fields, getters and setters and no logic. Data is a non-static inner class tied to an enclosing
 * WashShop instance.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;
import java.util.List;

public class WashShop implements Serializable {

    /**
     * Null until set; getData hands back the same list reference, so changes made through it show
     * up here.
     */
    public List<Data> Data;
    public String Message;
    public int StatusCode;
    public boolean Success;
    public String TokenCode;
    /**
     * Independent of the size of Data and never recomputed from it.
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
     * Non-static inner class, so each entry keeps a reference to its enclosing WashShop, which is
     * also written when the entry is serialised.
     */
    public class Data implements Serializable {

        public String BusinessAddress;
        /**
         * A double like Car, while BusinessId and Id are ints.
         */
        public double BusinessCar;
        public int BusinessId;
        public String BusinessName;
        public double Car;
        public int Id;
        public String Image;

        public String getBusinessAddress() {
            return BusinessAddress;
        }

        public double getBusinessCar() {
            return BusinessCar;
        }

        public int getBusinessId() {
            return BusinessId;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public double getCar() {
            return Car;
        }

        public int getId() {
            return Id;
        }

        public String getImage() {
            return Image;
        }

        public void setBusinessAddress(String BusinessAddress) {
            this.BusinessAddress = BusinessAddress;
        }

        public void setBusinessCar(double BusinessCar) {
            this.BusinessCar = BusinessCar;
        }

        public void setBusinessId(int BusinessId) {
            this.BusinessId = BusinessId;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public void setCar(double Car) {
            this.Car = Car;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }
    }
}
