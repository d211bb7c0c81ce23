/*
 * Carries two int version numbers, one for area data and one for industry data, with accessors and
 * a toString. Both are 0 when never set.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

public class ApiVersionUpdate implements Serializable {

    // 地区
    public int areaVersionNo;
    // 行业
    public int industryVserionNo;

    public int getAreaVersionNo() {
        return areaVersionNo;
    }

    /**
     * The getter, the setter and toString all use the spelling industryVserionNo, which is also
     * how toString prints the field.
     */
    public int getIndustryVserionNo() {
        return industryVserionNo;
    }

    public void setAreaVersionNo(int areaVersionNo) {
        this.areaVersionNo = areaVersionNo;
    }

    public void setIndustryVserionNo(int industryVserionNo) {
        this.industryVserionNo = industryVserionNo;
    }

    @Override
    public String toString() {
        return "ApiVersionUpdate{"
               +               "areaVersionNo="  
               + areaVersionNo
               +               ", industryVserionNo="  
               + industryVserionNo
               +               '}';
    }
}
