/*
 * Wraps one horoscope reading in a nested data object of ten fields: text sections for all,
 * health, love, money and work, plus color, number, QFriend, summary and pic. Every field is
 * public with a getter and setter and both classes are serializable. Callers reach a field through
 * getData(), which is null until set.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;

/**
 * 星座今日/明日运势
 */
public class ConselBean implements Serializable {

    /**
     * A single nested object, not a list, so it holds one reading at a time.
     */
    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        public String all;
        public String color;
        public String health;
        public String love;
        public String money;
        /**
         * The only numeric field; as a primitive int it reads 0 when not set, so 0 cannot be told
         * apart from missing.
         */
        public int number;
        /**
         * Name begins with a capital letter; its accessors are getQFriend and setQFriend.
         */
        public String QFriend;
        public String summary;
        public String work;
        /**
         * Picture as a single string; nothing here checks it.
         */
        public String pic;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getQFriend() {
            return QFriend;
        }

        public void setQFriend(String QFriend) {
            this.QFriend = QFriend;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
