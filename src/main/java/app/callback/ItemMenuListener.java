/*
 * Single-method callback that hands over a loaded list of ItemMenu entries.
 */
package app.callback;

import com.jallalix.me.model.entity.ItemMenu;

import java.util.List;

/** 功能菜单回调 */
public interface ItemMenuListener {
  void onItemMenuLoaded(List<ItemMenu> result);
}
