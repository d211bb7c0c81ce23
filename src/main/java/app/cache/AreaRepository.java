/*
 * Wraps the GreenDao area table, reading rows by parent code or level, counting them and clearing
 * them. refreshAsync hands a background AreaSaveTask the requested version, so the table is
 * replaced from a fresh download.
 */
package app.cache;

import com.jallalix.me.model.entity.AreaInfo;
import com.jallalix.me.model.entity.AreaInfoDao;
import com.jallalix.me.util.GreenDaoUtil;
import com.jallalix.me.util.ThreadPoolUtils;

import java.util.List;

/**
 * 地区仓库
 */
public class AreaRepository {

    /** 异步刷新 */
    public void refreshAsync(int version) {
        ThreadPoolUtils.getInstance().execute(new AreaSaveTask(this,version));
    }

    /**
     * Exact equality match on ParentCode; an unknown code yields an empty list.
     */
    public List<AreaInfo> findByParentCode(String parentCode) {
        return GreenDaoUtil.getInstance().getDaoSession().getAreaInfoDao().queryBuilder()
                .where(AreaInfoDao.Properties.ParentCode.eq(parentCode)).list();
    }

    public void clearAll() {
        GreenDaoUtil.getInstance().getDaoSession().getAreaInfoDao().deleteAll();
    }

    public long getCount(){
        return GreenDaoUtil.getInstance().getDaoSession().getAreaInfoDao().count();
    }

    public List<AreaInfo> findByLevel(String level){
        return GreenDaoUtil.getInstance().getDaoSession().getAreaInfoDao().queryBuilder()
                .where(AreaInfoDao.Properties.Level.eq(level)).list();

    }
}
