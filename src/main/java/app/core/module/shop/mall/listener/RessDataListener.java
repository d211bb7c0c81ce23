/*
 * Callback that delivers a List of UserRessDatas objects through ressData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.UserRessDatas;

import java.util.List;

public interface RessDataListener {
    void ressData(List<UserRessDatas> data);
}
