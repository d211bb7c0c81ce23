/*
 * Holds an int DeductionCount and a double DeductionMony behind plain get/set pairs. Both start at
 * zero, and nothing relates one to the other.
 */
package com.jallalix.me.model.mall;

public class DisctDatas {

    public int DeductionCount;
    public double DeductionMony;

    public int getDeductionCount() {
        return DeductionCount;
    }

    public void setDeductionCount(int DeductionCount) {
        this.DeductionCount = DeductionCount;
    }

    public double getDeductionMony() {
        return DeductionMony;
    }

    public void setDeductionMony(double DeductionMony) {
        this.DeductionMony = DeductionMony;
    }
}
