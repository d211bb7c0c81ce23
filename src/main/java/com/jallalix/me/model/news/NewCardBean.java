/*
 * Wraps a lookup reply: a numeric code and message at the top, plus a nested data object with
 * area, birthday and sex strings. Fields are public with getters and setters; data may be null
 * when not set.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;

/**
 * 身份证信息查询
 */
public class NewCardBean implements Serializable {

    /**
     * Primitive int, so a missing code reads 0; the class attaches no meaning to any value.
     */
    public int code;
    public String message;
    public data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        public String area;
        /**
         * Kept as text; nothing parses it into a date.
         */
        public String birthday;
        public String sex;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
