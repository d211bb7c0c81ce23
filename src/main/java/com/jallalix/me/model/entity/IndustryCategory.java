/*
 * An industry category row stored by greenDAO, with five stored columns beside a generated key.
 * sectionType lives in memory only and lets one list hold both group titles and data rows.
 */
package com.jallalix.me.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 行业分类 (greenDAO entity, table INDUSTRY_CATEGORY, see IndustryCategoryDao). code and name come
 * from the server; pinyin, firstPY and initials are filled before saving and serve the search.
 */
@Entity
public class IndustryCategory {

    /**
     * Left null before insert so that the database assigns it; code is the server's own
     * identifier.
     */
    @Id(autoincrement = true)
    private Long id;
    private String code;
    private String name;
    private String pinyin;
    private String firstPY;
    private String initials;

    // 标识item类型, 1: 分组标题, 0 : 数据 (not stored)
    @Transient
    private int sectionType = 0;

    /**
     * greenDAO builds each row it reads through this constructor. The constructor takes no
     * sectionType, so every row read back starts at 0, a data row.
     */
    public IndustryCategory(Long id, String code, String name, String pinyin, String firstPY,
            String initials) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
        this.firstPY = firstPY;
        this.initials = initials;
    }

    /**
     * Creates a category before any of its fields are set; sectionType stays 0 unless it is
     * changed.
     */
    public IndustryCategory() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstPY() {
        return this.firstPY;
    }

    public void setFirstPY(String firstPY) {
        this.firstPY = firstPY;
    }

    public String getInitials() {
        return this.initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }
}
