/*
 * Single-method callback that hands an ApiVersionUpdate result to its implementer.
 */
package app.callback;

import com.jallalix.me.model.entity.ApiVersionUpdate;

/** API 版本更新回调 */
public interface ApiVersionUpdateListener {
  void onGetApiVersionUpdateSuccess(ApiVersionUpdate result);
}
