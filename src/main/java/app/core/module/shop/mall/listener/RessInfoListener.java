/*
 * Callback that hands one RessInfoDatas object to implementers through ressInfo.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.RessInfoDatas;

public interface RessInfoListener {
    void ressInfo(RessInfoDatas data);
}
