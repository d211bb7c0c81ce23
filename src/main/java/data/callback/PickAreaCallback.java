/*
 * Single-method listener that receives a list of AreaInfoDatas, the element type AreaDataCallback
 * also delivers.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.AreaInfoDatas;

import java.util.List;

public interface PickAreaCallback {
    void pickArea(List<AreaInfoDatas> message);
}
