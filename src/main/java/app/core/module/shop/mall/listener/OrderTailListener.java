/*
 * Callback that hands one OrderTailDatas object to implementers through detailInfo.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.OrderTailDatas;

public interface OrderTailListener {
    void detailInfo(OrderTailDatas data);
}
