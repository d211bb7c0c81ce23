/*
 * Holds the coupons the shop server offers to claim. Each coupon has an id, a name, a type name,
 * an amount, a remark and the end of its validity, held as plain public fields with getters and
 * setters. No rule linking the fields is enforced here.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可领取的优惠券 (shop server reply)
 */
public class AllCoupBean implements Serializable {

    public List<AllCoupData> Data;

    public List<AllCoupData> getData() {
        return Data;
    }

    public void setData(List<AllCoupData> Data) {
        this.Data = Data;
    }

    /**
     * 优惠券
     */
    public static class AllCoupData implements Serializable {

        /**
         * A primitive int, so an id that was never set reads 0.
         */
        public int Id;
        public String Name;
        public String TypeName;
        /**
         * The amount is a binary double, so sums can print as something like 0.30000000000000004
         * (0.1 + 0.2) unless they are formatted.
         */
        public double Amount;
        public String Remark;
        /**
         * The end time is kept as the server's text; nothing here parses it or checks its format,
         * so comparing it with the current time needs parsing first.
         */
        public String EffectiveEndTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getEffectiveEndTime() {
            return EffectiveEndTime;
        }

        public void setEffectiveEndTime(String EffectiveEndTime) {
            this.EffectiveEndTime = EffectiveEndTime;
        }
    }
}
