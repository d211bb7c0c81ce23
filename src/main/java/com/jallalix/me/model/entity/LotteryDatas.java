/*
 * Reply object for the latest draw of each lottery: an int code plus a list of DataBean, one per
 * lottery. Each DataBean has string fields for id, name, issue number, result, date and remarks.
 * Every field is public with a plain getter and setter, and nothing is parsed or checked here, so
 * data can be null when the reply carries none.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 最新开奖 (app/discover/queryLotteryLatest.htm)
 */
public class LotteryDatas implements Serializable {

    /**
     * Primitive, so it reads 0 if never set; this class does not interpret its meaning.
     */
    public int code;
    /**
     * Can be null or empty; callers must check before iterating.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一种彩票的最新一期; lottery_res holds the numbers separated by commas
     */
    public static class DataBean implements Serializable {

        public String lottery_id;
        public String lottery_name;
        /**
         * Kept as a String, so any leading zeros in the issue number survive.
         */
        public String lottery_no;
        /**
         * This is stored as one string; for example, "01,02,03" would split on commas into three
         * numbers, but nothing here splits it.
         */
        public String lottery_res;
        /**
         * A plain string that is neither parsed nor checked as a date.
         */
        public String lottery_date;
        public String remarks;

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getLottery_name() {
            return lottery_name;
        }

        public void setLottery_name(String lottery_name) {
            this.lottery_name = lottery_name;
        }

        public String getLottery_no() {
            return lottery_no;
        }

        public void setLottery_no(String lottery_no) {
            this.lottery_no = lottery_no;
        }

        public String getLottery_res() {
            return lottery_res;
        }

        public void setLottery_res(String lottery_res) {
            this.lottery_res = lottery_res;
        }

        public String getLottery_date() {
            return lottery_date;
        }

        public void setLottery_date(String lottery_date) {
            this.lottery_date = lottery_date;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
