/*
 * Callback interface whose single method hands the implementer a list of AdvertInfo objects.
 */
package app.auth.callback;

import com.jallalix.me.model.entity.AdvertInfo;

import java.util.List;

/**
 * 广告列表回调
 */
public interface AdvertListCallback {
    void resultAdvertList(List<AdvertInfo> advertList);
}
