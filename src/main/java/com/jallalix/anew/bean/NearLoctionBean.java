/*
 * Extends the Baidu map SDK's PoiInfo with one public isselect flag, read through isIsselect and
 * written through setIsselect.
 */
package com.jallalix.anew.bean;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

public class NearLoctionBean extends PoiInfo implements Serializable{

    /**
     * Defaults to false.
     */
    public boolean isselect;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

}
