/*
 * Single-method listener that receives a list of DexBannerDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.DexBannerDatas;

import java.util.List;

public interface DexBannerCallback {
    void dexBannerData(List<DexBannerDatas> model);
}
