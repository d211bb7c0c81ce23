/*
 * Callback that hands one PrizeIfDatas object to implementers through prizeIfData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.PrizeIfDatas;

public interface PrizeIfListener {
    void prizeIfData(PrizeIfDatas data);
}
