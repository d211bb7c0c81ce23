/*
 * Pairs a city id with its name, both strings with getters and setters.
 */
package com.jallalix.me.model.mall;

import java.io.Serializable;

/**
 * 城市 (id, name)
 */
public class CityBean implements Serializable {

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

    /**
     * The only constructor, so every instance is created with both values; there is no no-argument
     * constructor.
     */
    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
