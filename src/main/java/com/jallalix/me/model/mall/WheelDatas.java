/*
 * Models a three-level area tree: a WheelDatas entry holds an id, a name and a list of child
 * entries, each child holds its own list of childchild entries, and childchild is the leaf with
 * only id and name. Every level is serializable, so a whole tree can be passed as one object.
 * Lists are stored and returned by reference.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级数据 (province, its cities, their districts)
 */
public class WheelDatas implements Serializable {

    public String id;
    public String name;
    /**
     * May be null or empty; code walking the tree has to handle both before reading cities.
     */
    public List<child> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<child> getChild() {
        return child;
    }

    public void setChild(List<child> child) {
        this.child = child;
    }

    /**
     * 市
     */
    public static class child implements Serializable {

        public String id;
        public String name;
        /**
         * Same rules as the outer list: reference kept as given, null until set.
         */
        public List<childchild> childchild;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<childchild> getChildchild() {
            return childchild;
        }

        public void setChildchild(List<childchild> childchild) {
            this.childchild = childchild;
        }
    }

    /**
     * 区/县
     */
    public static class childchild implements Serializable {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
