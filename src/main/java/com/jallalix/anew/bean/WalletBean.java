/*
 * Holds wallet earnings: the outer class only scopes DataBean, which carries profit count, wallet
 * balance and withdraw balance as strings, plus a list of ListBean rows. Each row keeps its texts
 * as received. It derives two display strings from createTime on first request and caches them in
 * their own fields. One row type serves both entries and month headers, told apart by sectionType.
 */
package com.jallalix.anew.bean;

import android.text.TextUtils;

import com.jallalix.me.util.DateUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包收益 (app/wallet/getUserWallet.htm, data of a ResponseObject)
 */
public class WalletBean implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Amounts are strings, so no arithmetic or rounding happens here; callers that need
         * numbers must parse them.
         */
        public String profitCount;
        public String walletBalance;
        public String withdrawBalance;
        public List<ListBean> list;

        public String getProfitCount() {
            return profitCount;
        }

        public void setProfitCount(String profitCount) {
            this.profitCount = profitCount;
        }

        public String getWalletBalance() {
            return walletBalance;
        }

        public void setWalletBalance(String walletBalance) {
            this.walletBalance = walletBalance;
        }

        public String getWithdrawBalance() {
            return withdrawBalance;
        }

        public void setWithdrawBalance(String withdrawBalance) {
            this.withdrawBalance = withdrawBalance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一条收益; a month header row when sectionType is 1
         */
        public static class ListBean implements Serializable {

            public String channelName;
            public String profitAmtText;
            public String profitTypeText;
            public String remark;
            public String createTime;
            /**
             * Either set directly or filled lazily by getMonthTimeWeek; once it is non-empty it is
             * never recomputed.
             */
            public String monthTimeWeek;
            public String yearMonth;
            /**
             * Defaults to 0, so a row built without setting it counts as an entry, not a header.
             */
            public int sectionType;

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getProfitAmtText() {
                return profitAmtText;
            }

            public void setProfitAmtText(String profitAmtText) {
                this.profitAmtText = profitAmtText;
            }

            public String getProfitTypeText() {
                return profitTypeText;
            }

            public void setProfitTypeText(String profitTypeText) {
                this.profitTypeText = profitTypeText;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMonthTimeWeek() {
                // 由createTime得到, 例如 "05-20 14:30 星期一"
                if (!TextUtils.isEmpty(monthTimeWeek)) {
                    // A value already present, whether set through the setter or cached earlier,
                    // wins over createTime.
                    return monthTimeWeek;
                }
                if (!TextUtils.isEmpty(createTime)) {
                    // Formats createTime through DateUtil with month, day, time and full weekday
                    // name, and stores the result so later calls skip the formatting.
                    monthTimeWeek = DateUtil.getFormatDate2("MM-dd HH:mm EEEE", createTime);
                    return monthTimeWeek;
                }
                // With no createTime nothing is cached and an empty string is returned, so a later
                // setCreateTime still takes effect on the next call.
                return "";
            }

            public void setMonthTimeWeek(String monthTimeWeek) {
                this.monthTimeWeek = monthTimeWeek;
            }

            public String getYearMonth() {
                // 由createTime得到, 例如 "2018-05"; header rows carry it set
                if (!TextUtils.isEmpty(yearMonth)) {
                    return yearMonth;
                }
                if (!TextUtils.isEmpty(createTime)) {
                    // Same lazy caching as getMonthTimeWeek; once stored, the value no longer
                    // follows changes to createTime.
                    yearMonth = DateUtil.getFormatDate2("yyyy-MM", createTime);
                    return yearMonth;
                }
                // Empty string, not null, and nothing cached when createTime is empty.
                return "";
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }

            public int getSectionType() {
                return sectionType;
            }

            public void setSectionType(int sectionType) {
                this.sectionType = sectionType;
            }
        }
    }
}
