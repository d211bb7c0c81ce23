/*
 * Holds a yearly reading whose nested data mixes types: a mima object with an info string and a
 * text list, four lists of strings for career, love, health and finance, and a pic string. Unlike
 * the other reading classes, most sections are lists, so each may hold several strings. All levels
 * are serializable with public fields and getters and setters.
 */
package com.jallalix.me.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * 星座今年运势
 */
public class ConselYears implements Serializable {

    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {

        /**
         * Nested object, null until set; its text list is separate from the four section lists.
         */
        public mima mima;
        /**
         * Each list is stored by reference and may be null or empty; callers should check before
         * indexing.
         */
        public List<String> career;
        public List<String> love;
        public List<String> health;
        public List<String> finance;
        public String pic;

        public mima getMima() {
            return mima;
        }

        public void setMima(mima mima) {
            this.mima = mima;
        }

        public List<String> getCareer() {
            return career;
        }

        public void setCareer(List<String> career) {
            this.career = career;
        }

        public List<String> getLove() {
            return love;
        }

        public void setLove(List<String> love) {
            this.love = love;
        }

        public List<String> getHealth() {
            return health;
        }

        public void setHealth(List<String> health) {
            this.health = health;
        }

        public List<String> getFinance() {
            return finance;
        }

        public void setFinance(List<String> finance) {
            this.finance = finance;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * 年度密码
         */
        public static class mima implements Serializable {

            public String info;
            /**
             * A list paired with the single info string; their lengths and contents are not linked
             * here.
             */
            public List<String> text;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<String> getText() {
                return text;
            }

            public void setText(List<String> text) {
                this.text = text;
            }
        }
    }
}
