/*
 * Callback that delivers a List of CollectListDatas through its ctListData method.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.CollectListDatas;

import java.util.List;

public interface CollectListListener {
    void ctListData(List<CollectListDatas> data);
}
