/*
 * Holds withdrawal records: the outer class only scopes DataBean, whose list holds ListBean rows
 * with an id, type, name, amount, remark, extra and creation time. Month-day-weekday and
 * year-month texts are derived lazily from createTime and cached. sectionType marks month header
 * rows among the ordinary entries.
 */
package com.jallalix.anew.bean;

import android.text.TextUtils;

import com.jallalix.me.util.DateUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录 (app/wallet/getUserWallet.htm, data of a ResponseObject)
 */
public class WalletCash implements Serializable {

    public static class DataBean implements Serializable {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一条提现; a month header row when sectionType is 1
         */
        public static class ListBean implements Serializable {

            /**
             * A long kept apart from type; 0 when unset.
             */
            public long id;
            /**
             * An int code this class does not interpret.
             */
            public int type;
            public String name;
            /**
             * Held as a string; no parsing or rounding happens here.
             */
            public String amount;
            public String remark;
            public String extra;
            public String createTime;
            public String monthTimeWeek;
            public String yearMonth;
            /**
             * Defaults to 0 for an ordinary entry.
             */
            public int sectionType;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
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
                    // Returns an existing value, set directly or cached earlier, without touching
                    // createTime.
                    return monthTimeWeek;
                }
                if (!TextUtils.isEmpty(createTime)) {
                    // Formats createTime through DateUtil with pattern "MM-dd HH:mm EEEE" and
                    // stores it, so the next call returns the stored text even if createTime
                    // changes later.
                    monthTimeWeek = DateUtil.getFormatDate2("MM-dd HH:mm EEEE", createTime);
                    return monthTimeWeek;
                }
                // Nothing is cached when createTime is empty, so a later setCreateTime is picked
                // up on the next call.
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
                    // Same cached derivation with pattern "yyyy-MM"; once stored it no longer
                    // follows createTime.
                    yearMonth = DateUtil.getFormatDate2("yyyy-MM", createTime);
                    return yearMonth;
                }
                // Empty string, not null, when both fields are empty.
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
