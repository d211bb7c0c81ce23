/*
 * Wraps a user's points total inside a Data object.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 用户积分 (shop server reply)
 */
public class IntegralNum implements Serializable {

    public DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, so it holds whole points only; an unset total reads as 0, the same as a real
         * zero total.
         */
        public int TotalIntegral;

        public int getTotalIntegral() {
            return TotalIntegral;
        }

        public void setTotalIntegral(int TotalIntegral) {
            this.TotalIntegral = TotalIntegral;
        }
    }
}
