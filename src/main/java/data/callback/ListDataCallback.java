/*
 * Single-method listener that receives a list of SortListDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.SortListDatas;

import java.util.List;

public interface ListDataCallback {
    void listData(List<SortListDatas> model);
}
