/*
 * Callback that delivers a List of WheelDatas objects through wheelData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.WheelDatas;

import java.util.List;

public interface WheelListener {
    void wheelData(List<WheelDatas> data);
}
