/*
 * Receives a list of DraranexListInfo from both fetch and search.
 */
package app.draranex.view;

import com.jallalix.me.model.entity.DraranexListInfo;

import java.util.List;

public interface DraranexListView {
  void DraranexListData(List<DraranexListInfo> result);
}
