/*
 * Wraps a list of RepairTypeDatas in a Serializable holder that is filled at construction. There
 * is no no-argument constructor, and the list is kept by reference, so later changes to it show
 * through getDatas.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;
import java.util.List;

public class ListRepairTypeDatas implements Serializable{
    public List<RepairTypeDatas> datas;

    public ListRepairTypeDatas(List<RepairTypeDatas> datas) {
        this.datas = datas;
    }

    public List<RepairTypeDatas> getDatas() {
        return datas;
    }

    public void setDatas(List<RepairTypeDatas> datas) {
        this.datas = datas;
    }
}
