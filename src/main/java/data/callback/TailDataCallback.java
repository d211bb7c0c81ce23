/*
 * Single-method listener that receives a list of SortailDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.SortailDatas;

import java.util.List;

public interface TailDataCallback {
    void tailData(List<SortailDatas> model);
}
