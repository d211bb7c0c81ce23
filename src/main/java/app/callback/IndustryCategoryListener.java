/*
 * Single-method callback that delivers a loaded list of IndustryCategory items.
 */
package app.callback;

import com.jallalix.me.model.entity.IndustryCategory;

import java.util.List;

/** 所属行业列表回调 */
public interface IndustryCategoryListener {
  void onIndustryCategoryLoaded(List<IndustryCategory> items);
}
