/*
 * Single-method callback that delivers a loaded list of AreaInfo entries.
 */
package app.callback;

import com.jallalix.me.model.entity.AreaInfo;

import java.util.List;

/** 区域信息查询回调 */
public interface AreaInfoListener {
  void onAreaListLoaded(List<AreaInfo> result);
}
