/*
 * Single-method callback that passes an AppVersionInfo result to its implementer.
 */
package app.callback;

import com.jallalix.me.model.entity.AppVersionInfo;

/** 应用版本信息回调 */
public interface AppVersionListener {
  void resultCheckAppVersion(AppVersionInfo result);
}
