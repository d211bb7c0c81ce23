/*
 * Callback that hands one SelectTypeData object to implementers through selectType.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.SelectTypeData;

public interface SelectTypeListener {
    void selectType(SelectTypeData data);
}
