/*
 * Callback that delivers a List of ShopListData objects through shoplistData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.ShopListData;

import java.util.List;

public interface ShopListListener {
    void shoplistData(List<ShopListData> data);
}
