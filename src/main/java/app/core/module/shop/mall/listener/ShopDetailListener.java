/*
 * Callback that hands one ByProIdDatas object to implementers through shopdetailData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.ByProIdDatas;

public interface ShopDetailListener {
    void shopdetailData(ByProIdDatas data);
}
