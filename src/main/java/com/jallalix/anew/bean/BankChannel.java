/*
 * Holds the mydj server's list of the user's bank cards, each with the payment channels usable
 * with it. It nests three levels: a card (DataBean), its channels (ChannelsBean) and each
 * channel's unmet authentication conditions (AuthFailBean). A channel carries a rule number, a
 * cost price, a rate, a time window and a minimum and maximum trade amount. Besides the reply's
 * data, cards and channels each carry an ischecked flag, and channels a setIsGone flag. setIsGone
 * is the only field with an initial value. All getters and setters read and write their fields
 * unchanged.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡及其可用的支付通道 (mydj server reply)
 */
public class BankChannel implements Serializable {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一张银行卡
     */
    public static class DataBean implements Serializable {

        /**
         * A long, so card ids beyond the int range still fit.
         */
        public long cardId;
        /**
         * The account number is held as text, which keeps its full length and any leading zeros
         * that a number type would lose.
         */
        public String acctNo;
        public String bankName;
        public String icon;
        /**
         * The card flag is separate from each channel's flag; nothing here keeps only one card, or
         * one channel, checked at a time.
         */
        public boolean ischecked;
        public List<ChannelsBean> channels;

        public long getCardId() {
            return cardId;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public String getAcctNo() {
            return acctNo;
        }

        public void setAcctNo(String acctNo) {
            this.acctNo = acctNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        /**
         * 通道
         */
        public static class ChannelsBean implements Serializable {

            public String channelName;
            /**
             * The field, getter and setter all use the spelling chanelIco, and callers must use it
             * as it stands.
             */
            public String chanelIco;
            public String remark;
            public String settlementBank;
            public String scenes;
            public String tradeRuleNo;
            /**
             * costPrice is a number, but currentRate is text; any arithmetic with the rate has to
             * parse it first.
             */
            public double costPrice;
            public String currentRate;
            /**
             * startTime and endTime are kept as text and are not parsed or compared here.
             */
            public String startTime;
            public String endTime;
            /**
             * Nothing here checks that tradeMinAmt is at most tradeMaxAmt, or that an amount lies
             * between them.
             */
            public double tradeMinAmt;
            public double tradeMaxAmt;
            /**
             * Boxed Boolean that starts as false. If setSetIsGone(null) is called or a parser
             * writes null, getSetIsGone returns null, and using it directly as a condition throws
             * a NullPointerException on unboxing. Its getter is named getSetIsGone, not
             * isSetIsGone, because of the boxed type.
             */
            public Boolean setIsGone = false;
            /**
             * A primitive flag, false until set, held apart from the card-level ischecked.
             */
            public boolean ischecked;
            /**
             * One AuthFailBean for each unmet authentication condition; the list may be null when
             * the reply leaves it out, so check before iterating.
             */
            public List<AuthFailBean> authFail;

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChanelIco() {
                return chanelIco;
            }

            public void setChanelIco(String chanelIco) {
                this.chanelIco = chanelIco;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSettlementBank() {
                return settlementBank;
            }

            public void setSettlementBank(String settlementBank) {
                this.settlementBank = settlementBank;
            }

            public String getScenes() {
                return scenes;
            }

            public void setScenes(String scenes) {
                this.scenes = scenes;
            }

            public String getTradeRuleNo() {
                return tradeRuleNo;
            }

            public void setTradeRuleNo(String tradeRuleNo) {
                this.tradeRuleNo = tradeRuleNo;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public String getCurrentRate() {
                return currentRate;
            }

            public void setCurrentRate(String currentRate) {
                this.currentRate = currentRate;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public double getTradeMinAmt() {
                return tradeMinAmt;
            }

            public void setTradeMinAmt(double tradeMinAmt) {
                this.tradeMinAmt = tradeMinAmt;
            }

            public double getTradeMaxAmt() {
                return tradeMaxAmt;
            }

            public void setTradeMaxAmt(double tradeMaxAmt) {
                this.tradeMaxAmt = tradeMaxAmt;
            }

            public Boolean getSetIsGone() {
                return setIsGone;
            }

            public void setSetIsGone(Boolean setIsGone) {
                this.setIsGone = setIsGone;
            }

            public boolean isIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }

            public List<AuthFailBean> getAuthFail() {
                return authFail;
            }

            public void setAuthFail(List<AuthFailBean> authFail) {
                this.authFail = authFail;
            }

            /**
             * 未满足的认证条件
             */
            public static class AuthFailBean implements Serializable {

                /**
                 * state is a bare int code with no constants defined here, so its meaning comes
                 * from the server.
                 */
                public int state;
                /**
                 * Spelled scane as it stands; the getter and setter follow that spelling.
                 */
                public String scane;

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getScane() {
                    return scane;
                }

                public void setScane(String scane) {
                    this.scane = scane;
                }
            }
        }
    }
}
