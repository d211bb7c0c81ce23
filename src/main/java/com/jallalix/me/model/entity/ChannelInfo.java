/*
 * Serializable description of a selectable channel: name, icons, rate, double trade amount limits,
 * a start/end time pair, a comma-separated scenes string and a list of per-scene auth conditions.
 * Two getters derive a value instead of returning the raw field: getScenesList splits scenes on
 * commas, and getTradeRuleNo turns a null or empty rule number into an empty string. The isChecked
 * flag is a plain selection mark set through setChecked, and toString dumps every field, including
 * the nested conditions.
 */
package com.jallalix.me.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChannelInfo implements Serializable {

    public String arrivalDate;
    /**
     * May be null; the getter and setter pass the same list reference through unchanged, and
     * toString prints it through each AuthCondition's toString.
     */
    public List<AuthCondition> authFail;
    public String scenes;
    public int enabled;
    public String channelName;
    public String payIcon;
    public String remark;
    public double currentRate;
    public double tradeMinAmt;
    public String startTime;
    public String tradeRuleNo;
    public String chanelIco;
    public String endTime;
    public double tradeMaxAmt;
    /**
     * Selection state that is independent of enabled; it is not transient, so Java serialization
     * writes it along with the other fields.
     */
    public boolean isChecked;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public List<AuthCondition> getAuthFail() {
        return authFail;
    }

    public String getChanelIco() {
        return chanelIco;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getCurrentRate() {
        return currentRate;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPayIcon() {
        return payIcon;
    }

    public String getRemark() {
        return remark;
    }

    public String getScenes() {
        return scenes;
    }

    /**
     * Null or empty scenes give an immutable empty list. Otherwise split(",") drops trailing empty
     * pieces but keeps inner ones and does not trim, so "a, b,," yields ["a", " b"]. Arrays.asList
     * returns a fixed-size list, so add or remove on the result throws.
     */
    public List<String> getScenesList() {
        return TextUtils.isEmpty(scenes) ? Collections.<String>emptyList() : Arrays.asList(scenes.split(","));
    }

    public String getStartTime() {
        return startTime;
    }

    public double getTradeMaxAmt() {
        return tradeMaxAmt;
    }

    public double getTradeMinAmt() {
        return tradeMinAmt;
    }

    public String getTradeRuleNo() {
        // Returns "" for both null and empty, so callers never receive null, even though the field
        // itself can still be null.
        return TextUtils.isEmpty(tradeRuleNo) ? "" : tradeRuleNo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setAuthFail(List<AuthCondition> authFail) {
        this.authFail = authFail;
    }

    public void setChanelIco(String chanelIco) {
        this.chanelIco = chanelIco;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCurrentRate(double currentRate) {
        this.currentRate = currentRate;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPayIcon(String payIcon) {
        this.payIcon = payIcon;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScenes(String scenes) {
        this.scenes = scenes;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTradeMaxAmt(double tradeMaxAmt) {
        this.tradeMaxAmt = tradeMaxAmt;
    }

    public void setTradeMinAmt(double tradeMinAmt) {
        this.tradeMinAmt = tradeMinAmt;
    }

    public void setTradeRuleNo(String tradeRuleNo) {
        this.tradeRuleNo = tradeRuleNo;
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing ChannelInfo, and
     * Java serialization of a condition also writes that outer object.
     */
    public class AuthCondition implements Serializable {
        public String scane;
        public int state;

        public String getScane() {
            return scane;
        }

        public int getState() {
            return state;
        }

        public void setScane(String scane) {
            this.scane = scane;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "AuthCondition{" +
                    "scane='" + scane + '\'' +
                    ", state=" + state +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Reads tradeRuleNo straight from the field, so a null prints as null here even though
        // getTradeRuleNo would return an empty string.
        return "ChannelInfo{" +
                "isChecked=" + isChecked +
                ", arrivalDate='" + arrivalDate + '\'' +
                ", authFail=" + authFail +
                ", chanelIco='" + chanelIco + '\'' +
                ", channelName='" + channelName + '\'' +
                ", currentRate=" + currentRate +
                ", enabled=" + enabled +
                ", payIcon='" + payIcon + '\'' +
                ", remark='" + remark + '\'' +
                ", scenes='" + scenes + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", tradeMaxAmt=" + tradeMaxAmt +
                ", tradeMinAmt=" + tradeMinAmt +
                ", tradeRuleNo='" + tradeRuleNo + '\'' +
                '}';
    }
}
