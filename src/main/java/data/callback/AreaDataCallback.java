/*
 * Single-method listener that receives a list of AreaInfoDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.AreaInfoDatas;

import java.util.List;

public interface AreaDataCallback {
    void AreaData(List<AreaInfoDatas> model);
}
