/*
 * Callback that delivers a List of ExpanCartDatas objects through expanCart.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.ExpanCartDatas;

import java.util.List;

public interface ExpanCartListener {
    void expanCart(List<ExpanCartDatas> data);
}
