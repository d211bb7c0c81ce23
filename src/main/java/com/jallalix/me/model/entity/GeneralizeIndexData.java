/*
 * Serializable profit summary with share, today, agent and yesterday totals, plus a list of
 * GeneralizeProfitInfo breakdowns. The getter returns the same list reference that was set, with
 * no copy, so changes to it are visible here, and it is null if never set.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

public class GeneralizeIndexData implements Serializable {

    public double shareProfit;
    public double todayProfit;
    public double agentProfit;
    public double yesterDayProfit;
    /**
     * Each entry carries a level string, a user count, and deal and profit totals.
     */
    public List<GeneralizeProfitInfo> subUsers;


    public double getAgentProfit() {
        return agentProfit;
    }

    public double getShareProfit() {
        return shareProfit;
    }

    public List<GeneralizeProfitInfo> getSubUsers() {
        return subUsers;
    }

    public double getTodayProfit() {
        return todayProfit;
    }

    public double getYesterDayProfit() {
        return yesterDayProfit;
    }

    public void setAgentProfit(double agentProfit) {
        this.agentProfit = agentProfit;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }

    public void setSubUsers(List<GeneralizeProfitInfo> subUsers) {
        this.subUsers = subUsers;
    }

    public void setTodayProfit(double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public void setYesterDayProfit(double yesterDayProfit) {
        this.yesterDayProfit = yesterDayProfit;
    }
}
