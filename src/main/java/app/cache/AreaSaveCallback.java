/*
 * Receives the downloaded area list, replaces the whole cached table with it, and then records the
 * version number in preferences.
 */
package app.cache;

import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.me.util.GreenDaoUtil;
import com.jallalix.me.util.SPUtil;

import java.util.List;

import app.callback.AreaInfoListener;

/**
 * 地区保存监听器
 */
public class AreaSaveCallback implements AreaInfoListener {

    public final AreaSaveTask task;

    public AreaSaveCallback(AreaSaveTask task) {
        this.task = task;
    }

    @Override
    public void onAreaListLoaded(List<AreaInfo> infoList) {
        // Clearing first drops rows absent from the new list; the version is written last, after
        // the insert transaction.
        task.repository.clearAll();
        GreenDaoUtil.getInstance().getDaoSession().getAreaInfoDao().insertOrReplaceInTx(infoList);
        SPUtil.put(true, AppConfig.spAreaVersionNoKey(), task.version);
    }

}
