/*
 * Callback contract that delivers one AddOrderDatas object to its implementer.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.AddOrderDatas;

public interface AddOrderListener {
    void addOrderData(AddOrderDatas data);
}
