/*
 * Stores a downloaded industry category list: derives pinyin search fields for each entry,
 * replaces the cached table in one transaction, and records the version in preferences.
 */
package app.cache;

import android.util.Log;

import app.callback.IndustryCategoryListener;

import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.me.util.GreenDaoUtil;
import com.jallalix.me.util.PinyinUtils;
import com.jallalix.me.util.SPUtil;

import java.util.List;

/**
 * 行业分类保存回调
 */
public class IndustrySaveCallback implements IndustryCategoryListener {

    public final IndustrySaveTask task;

    public IndustrySaveCallback(IndustrySaveTask task) {
        this.task = task;
    }

    @Override
    public void onIndustryCategoryLoaded(List<IndustryCategory> industryCategoryList) {
        // A null list leaves the old rows and the stored version untouched.
        if (null == industryCategoryList) {
            return;
        }

        task.repository.clearAll();

            org.greenrobot.greendao.AbstractDao industryCategoryDao = GreenDaoUtil.getInstance().getDaoSession()
                            .getIndustryCategoryDao();
            // Each entry gets the full pinyin and pinyin first letters of its name. Initials is
            // the first letter of those first letters, upper-cased; these are the columns
            // IndustryRepository.search queries.
            for(IndustryCategory data : industryCategoryList ){
                data.setPinyin(PinyinUtils.ccs2Pinyin(data.getName()));
                data.setFirstPY(PinyinUtils.getPinyinFirstLetters(data.getName()));
                Log.i("fhhdhd",data.getFirstPY()+"9999");
                Log.i("fhhdhd",PinyinUtils.getPinyinFirstLetter(data.getFirstPY()));
                data.setInitials(PinyinUtils.getPinyinFirstLetter(data.getFirstPY()).toUpperCase());
            }
            industryCategoryDao.insertOrReplaceInTx(industryCategoryList);
            SPUtil.put(true,AppConfig.spIndustryVersionNoKey(),task.version);
    }


}
