/*
 * Like ConselMonths, but its nested data has job in place of all: health, job, love, money, work
 * and pic, all strings with getters and setters.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;

/**
 * 星座本周运势
 */
public class ConselWork implements Serializable {

    /**
     * Null until setData is called, so reading a field through getData() needs a null check first.
     */
    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        public String health;
        /**
         * Both job and work are kept as separate strings; nothing here copies one into the other.
         */
        public String job;
        public String love;
        public String money;
        public String work;
        /**
         * Null until set, as with the other string fields.
         */
        public String pic;

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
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
