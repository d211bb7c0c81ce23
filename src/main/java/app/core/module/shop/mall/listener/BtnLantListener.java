/*
 * Callback that delivers a List of BtnLantDatas objects through its btnLantData method.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.BtnLantDatas;

import java.util.List;

public interface BtnLantListener {
    void btnLantData(List<BtnLantDatas> data);
}
