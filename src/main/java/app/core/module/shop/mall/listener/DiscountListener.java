/*
 * Callback that hands over a DisctDatas object together with a separate String named Integrl.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.DisctDatas;

public interface DiscountListener {
    void DisctData(DisctDatas data, String Integrl);
}
