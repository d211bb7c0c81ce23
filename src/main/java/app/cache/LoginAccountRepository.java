/*
 * Reads and writes remembered login accounts in a GreenDao table. saveAsync delegates an upsert by
 * account to LoginAccountSaveTask on the thread pool, while the query and delete methods run on
 * the caller's thread.
 */
package app.cache;

import com.jallalix.me.model.entity.LoginAccountInfo;
import com.jallalix.me.model.entity.LoginAccountInfoDao;
import com.jallalix.me.util.GreenDaoUtil;
import com.jallalix.me.util.ThreadPoolUtils;

import java.util.List;

/**
 * 登录账号仓库
 */
public class LoginAccountRepository {

    /** 异步保存或者更新 */
    public void saveAsync(LoginAccountInfo info) {
            ThreadPoolUtils.getInstance().execute(new LoginAccountSaveTask(this, info));
    }
    public long count(){
        return GreenDaoUtil.getInstance().getDaoSession().getLoginAccountInfoDao().queryBuilder().count();
    }
    /**
     * Most recently updated first: rows are sorted by UpdateTime descending.
     */
    public List<LoginAccountInfo> findAll(){
        return GreenDaoUtil.getInstance().getDaoSession().getLoginAccountInfoDao().queryBuilder()
                .orderDesc(LoginAccountInfoDao.Properties.UpdateTime).list();
    }
    /**
     * Exact match on account; LoginAccountSaveTask uses the first result to choose between update
     * and insert.
     */
    public List<LoginAccountInfo> findByAccount(String account){
        return GreenDaoUtil.getInstance().getDaoSession().getLoginAccountInfoDao().queryBuilder()
                .where(LoginAccountInfoDao.Properties.Account.eq(account)).list();

    }

    public void deleteById(Long id){
        GreenDaoUtil.getInstance().getDaoSession().getLoginAccountInfoDao().deleteByKey(id);
    }
}
