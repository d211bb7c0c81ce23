/*
 * Wraps a list of SortListDatas so it can travel as one Serializable object. The constructor and
 * setter store the given list object itself, and there is no no-argument constructor.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;
import java.util.List;

public class ListSortListDatas implements Serializable {

    public List<SortListDatas> listdatas;

    public ListSortListDatas(List<SortListDatas> listdatas) {
        this.listdatas = listdatas;
    }

    public List<SortListDatas> getListdatas() {
        return listdatas;
    }

    public void setListdatas(List<SortListDatas> listdatas) {
        this.listdatas = listdatas;
    }
}
