/*
 * Receives the mall index data that ShopMallIndexCallback delivers on success.
 */
package app.mall.view;

import com.jallalix.me.model.response.ShopMallIndexResponse;

public interface ShopMallIndexView {
    void resultShopMallIndexData(ShopMallIndexResponse data);
}
