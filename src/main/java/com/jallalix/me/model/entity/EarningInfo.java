/*
 * Serializable holder for three profit figures: share, today and yesterday. The values are doubles
 * that are stored and returned as given, with no rounding, so formatting for display is left to
 * callers.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class EarningInfo implements Serializable{

    public double shareProfit;
    public double todayProfit;
    public double yesterDayProfit;


    public double getShareProfit() {
        return shareProfit;
    }

    public double getTodayProfit() {
        return todayProfit;
    }

    public double getYesterDayProfit() {
        return yesterDayProfit;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }

    public void setTodayProfit(double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public void setYesterDayProfit(double yesterDayProfit) {
        this.yesterDayProfit = yesterDayProfit;
    }
}
