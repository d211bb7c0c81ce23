/*
 * Reply for past draws, nested three levels: code and data at the top, data holding result, and
 * result holding lotteryResList, a list with one LotteryResListBean per draw. A caller reaches the
 * list through getData().getResult().getLotteryResList(), and any step there can be null because
 * nothing here sets defaults. Each draw's id, issue number, result and date are strings stored as
 * received.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 往期开奖 (app/discover/queryLotteryHistoryResult.htm)
 */
public class PastRecordsData implements Serializable {

    /**
     * Primitive, so it reads 0 if the reply omits it; this class does not interpret it.
     */
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * It shares its simple name with LotteryDatas.DataBean but is a different class, so imports
     * must pick the right one.
     */
    public static class DataBean implements Serializable {

        public ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Exists only to hold lotteryResList one level deeper.
         */
        public static class ResultBean implements Serializable {

            public List<LotteryResListBean> lotteryResList;

            public List<LotteryResListBean> getLotteryResList() {
                return lotteryResList;
            }

            public void setLotteryResList(List<LotteryResListBean> lotteryResList) {
                this.lotteryResList = lotteryResList;
            }

            /**
             * 一期开奖
             */
            public static class LotteryResListBean implements Serializable {

                /**
                 * Unlike LotteryDatas.DataBean, this has no lottery_name, so a display name must
                 * come from elsewhere.
                 */
                public String lottery_id;
                public String lottery_no;
                /**
                 * A single string of draw numbers; nothing here splits or validates it.
                 */
                public String lottery_res;
                public String lottery_date;

                public String getLottery_id() {
                    return lottery_id;
                }

                public void setLottery_id(String lottery_id) {
                    this.lottery_id = lottery_id;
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
            }
        }
    }
}
