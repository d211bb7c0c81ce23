/*
 * Callback that delivers a List of RecommendDatas objects through RendData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.RecommendDatas;

import java.util.List;

public interface RecommendListener {
    void RendData(List<RecommendDatas> data);
}
