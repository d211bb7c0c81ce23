/*
 * Holds a user's coupon list: Data is a list of UserCuopDatas, each joining a status, a deduct
 * amount, the coupon itself (MYCouponData) and the user's own record (UserMYCouponData). The
 * nested types only store values, and nothing is computed or validated here. Absent parts stay
 * null and absent numbers stay 0.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的优惠券 (shop server reply)
 */
public class UserCuopBean implements Serializable {

    /**
     * Field names start with capitals and are used as they stand; renaming them changes the
     * object's serialized form.
     */
    public List<UserCuopDatas> Data;

    public List<UserCuopDatas> getData() {
        return Data;
    }

    public void setData(List<UserCuopDatas> Data) {
        this.Data = Data;
    }

    /**
     * 用户持有的一张优惠券
     */
    public static class UserCuopDatas implements Serializable {

        /**
         * An int code that this class does not interpret; 0 by default.
         */
        public int Status;
        /**
         * Kept apart from MYCouponData.Amount; neither is computed from the other here.
         */
        public double DeductAmount;
        public MYCouponData MYCoupon;
        public UserMYCouponData UserMYCoupon;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public double getDeductAmount() {
            return DeductAmount;
        }

        public void setDeductAmount(double DeductAmount) {
            this.DeductAmount = DeductAmount;
        }

        public MYCouponData getMYCoupon() {
            return MYCoupon;
        }

        public void setMYCoupon(MYCouponData MYCoupon) {
            this.MYCoupon = MYCoupon;
        }

        public UserMYCouponData getUserMYCoupon() {
            return UserMYCoupon;
        }

        public void setUserMYCoupon(UserMYCouponData UserMYCoupon) {
            this.UserMYCoupon = UserMYCoupon;
        }

        /**
         * 优惠券
         */
        public static class MYCouponData implements Serializable {

            public String Id;
            public String Name;
            public String TypeName;
            public double Amount;
            public String Remark;
            /**
             * A plain string; no date parsing or expiry check happens here.
             */
            public String EffectiveEndTime;
            /**
             * False by default and changed only through setCheck; it is per-object state, and
             * serializing the object carries it along.
             */
            public boolean check;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * 用户领取记录
         */
        public static class UserMYCouponData implements Serializable {

            /**
             * A separate Id from MYCouponData.Id, so the coupon and the user's record are
             * identified independently.
             */
            public String Id;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }
        }
    }
}
