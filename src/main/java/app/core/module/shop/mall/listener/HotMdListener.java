/*
 * Callback that delivers a List of HotMdDatas objects through hotMdData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.HotMdDatas;

import java.util.List;

public interface HotMdListener {
    void hotMdData(List<HotMdDatas> data);
}
