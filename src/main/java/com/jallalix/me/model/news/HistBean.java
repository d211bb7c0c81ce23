/*
 * Mirrors a nested reply: HistBean holds data, data holds a list of result events, and each event
 * carries an _id, title, des, pic and its year, month and day as ints. Reaching events goes
 * through getData().getResult(), either of which may be null. All levels are serializable with
 * public fields and getters and setters.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 历史上的今天
 */
public class HistBean implements Serializable {

    /**
     * Null until set.
     */
    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        /**
         * List of events kept by reference; order is the order given, with no sorting by date
         * here.
         */
        public List<result> result;

        public List<result> getResult() {
            return result;
        }

        public void setResult(List<result> result) {
            this.result = result;
        }

        /**
         * 一个事件
         */
        public static class result implements Serializable {

            /**
             * String id, with underscore-named accessors get_id and set_id.
             */
            public String _id;
            public String title;
            public String des;
            public String pic;
            /**
             * Three separate primitive ints, so an unset date reads as 0/0/0; nothing checks that
             * month stays within 1 to 12 or day within the month.
             */
            public int year;
            public int month;
            public int day;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }
        }
    }
}
