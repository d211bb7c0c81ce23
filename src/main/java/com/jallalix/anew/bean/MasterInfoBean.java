/*
 * Carries the same five status fields as MasterHome plus one DataBean of profile values: five ints
 * and three Strings. Every field is public with a getter and setter that touch only that field,
 * and both classes are Serializable.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

public class MasterInfoBean implements Serializable {

    /**
     * Null until set, so reading any profile value through getData() needs a null check first.
     */
    public DataBean Data;
    public boolean Success;
    public int StatusCode;
    public int TotalCount;
    public String Message;
    public String TokenCode;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String TokenCode) {
        this.TokenCode = TokenCode;
    }

    /**
     * Static nested, so it can be created on its own without a MasterInfoBean.
     */
    public static class DataBean implements Serializable {

        public int UserId;
        /**
         * An int, so only whole numbers fit; assigning a double needs a cast that truncates, for
         * example (int) 12.9 gives 12.
         */
        public int MasterSalary;
        public int StarLevel;
        public int HonorPoint;
        public int ServiceCount;
        /**
         * The accessors keep the upper-case prefix as written: getMYSchool, setMYSchool,
         * getMYRegular and setMYRegular.
         */
        public String MYSchool;
        public String MYRegular;
        /**
         * Kept as a String, so leading zeros or a "+" survive. No format is checked.
         */
        public String ServicePhone;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getMasterSalary() {
            return MasterSalary;
        }

        public void setMasterSalary(int MasterSalary) {
            this.MasterSalary = MasterSalary;
        }

        public int getStarLevel() {
            return StarLevel;
        }

        public void setStarLevel(int StarLevel) {
            this.StarLevel = StarLevel;
        }

        public int getHonorPoint() {
            return HonorPoint;
        }

        public void setHonorPoint(int HonorPoint) {
            this.HonorPoint = HonorPoint;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
        }

        public String getMYSchool() {
            return MYSchool;
        }

        public void setMYSchool(String MYSchool) {
            this.MYSchool = MYSchool;
        }

        public String getMYRegular() {
            return MYRegular;
        }

        public void setMYRegular(String MYRegular) {
            this.MYRegular = MYRegular;
        }

        public String getServicePhone() {
            return ServicePhone;
        }

        public void setServicePhone(String ServicePhone) {
            this.ServicePhone = ServicePhone;
        }
    }
}
