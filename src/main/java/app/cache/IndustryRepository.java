/*
 * Gives access to the cached industry category table through GreenDao. refreshAsync schedules an
 * IndustrySaveTask for the given version, and search matches a keyword against the name and the
 * pinyin columns that IndustrySaveCallback fills in.
 */
package app.cache;

import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.me.model.entity.IndustryCategoryDao;
import com.jallalix.me.util.GreenDaoUtil;
import com.jallalix.me.util.ThreadPoolUtils;

import java.util.List;

/**
 * 行业分类仓库
 */
public class IndustryRepository {

    /** 异步刷新 */
    public void refreshAsync(int version) {
        ThreadPoolUtils.getInstance().execute(new IndustrySaveTask(this,version));
    }
    public long getCount(){
        return GreenDaoUtil.getInstance().getDaoSession().getIndustryCategoryDao().count();
    }
    public List<IndustryCategory> findAll(){
        return GreenDaoUtil.getInstance().getDaoSession().getIndustryCategoryDao().queryBuilder().list();
    }
    public void clearAll(){
        GreenDaoUtil.getInstance().getDaoSession().getIndustryCategoryDao().deleteAll();
    }

    /**
     * Wraps the keyword in % on both sides and tests four columns joined by OR. For example, "ca"
     * matches a row whose name, pinyin, first letters or initial contains ca; % or _ inside the
     * keyword act as LIKE wildcards.
     */
    public List<IndustryCategory> search(String keyword){
        return GreenDaoUtil.getInstance().getDaoSession().getIndustryCategoryDao().queryBuilder()
                .whereOr(IndustryCategoryDao.Properties.Name.like("%"+keyword+"%"),
                        IndustryCategoryDao.Properties.Pinyin.like("%"+keyword+"%"),
                        IndustryCategoryDao.Properties.FirstPY.like("%"+keyword+"%"),
                        IndustryCategoryDao.Properties.Initials.like("%"+keyword+"%"))
                .list();
    }

}
