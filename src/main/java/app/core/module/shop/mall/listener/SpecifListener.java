/*
 * Callback that delivers a List of SpecifDatas objects through specifData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.SpecifDatas;

import java.util.List;

public interface SpecifListener {
    void specifData(List<SpecifDatas> data);
}
