/*
 * A home-page scenic spot reply that uses the same capitalised StatusCode and Data envelope as the
 * news reply. Each entry gives a name, image, city, price, score, play count, remark and jump url,
 * and every one of these is a String.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页景点 (shop server reply)
 */
public class HomeSceneryData implements Serializable {

    public int StatusCode;
    /**
     * Null when the reply has no list.
     */
    public List<DataBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One scenic spot entry. Any field the reply leaves out is null.
     */
    public static class DataBean implements Serializable {

        public String SceneryName;
        /**
         * Image location for the spot.
         */
        public String SceneryImage;
        /**
         * City name as text.
         */
        public String City;
        /**
         * Price, Score and PlayNum are Strings, so any arithmetic or sorting has to parse them
         * first and must handle text that is not a number.
         */
        public String Price;
        public String Score;
        public String PlayNum;
        public String Remark;
        /**
         * Target url for the entry, kept as sent.
         */
        public String JumpUrl;

        public String getSceneryName() {
            return SceneryName;
        }

        public void setSceneryName(String SceneryName) {
            this.SceneryName = SceneryName;
        }

        public String getSceneryImage() {
            return SceneryImage;
        }

        public void setSceneryImage(String SceneryImage) {
            this.SceneryImage = SceneryImage;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public String getPlayNum() {
            return PlayNum;
        }

        public void setPlayNum(String PlayNum) {
            this.PlayNum = PlayNum;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public void setJumpUrl(String JumpUrl) {
            this.JumpUrl = JumpUrl;
        }
    }
}
