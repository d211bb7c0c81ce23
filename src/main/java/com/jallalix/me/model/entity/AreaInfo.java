/*
 * A province, city or district row stored by greenDAO. It has a generated key plus the server's
 * code, level, name and parentCode strings, and lookups go by these fields.
 */
package com.jallalix.me.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 省市区 (greenDAO entity, table AREA_INFO, see AreaInfoDao). Filled from the area list reply
 * and looked up by parentCode and level.
 */
@Entity
public class AreaInfo {

    /**
     * The database fills this in on insert when it is left null; the server's own identifier is
     * code, not this key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String code;
    private String level;
    private String name;
    private String parentCode;

    /**
     * All-fields constructor that greenDAO uses to build an entity from a row it reads; the
     * arguments follow the column order.
     */
    public AreaInfo(Long id, String code, String level, String name, String parentCode) {
        this.id = id;
        this.code = code;
        this.level = level;
        this.name = name;
        this.parentCode = parentCode;
    }

    public AreaInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return this.parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
