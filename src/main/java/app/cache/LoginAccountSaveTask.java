/*
 * Saves one login account, updating the row that already has the same account instead of adding
 * another.
 */
package app.cache;

import com.jallalix.me.model.entity.LoginAccountInfo;
import com.jallalix.me.util.GreenDaoUtil;

import java.util.List;

/**
 * 登录账号保存任务
 */
public class LoginAccountSaveTask implements Runnable {

    public final LoginAccountRepository repository;
    public final LoginAccountInfo info;

    public LoginAccountSaveTask(LoginAccountRepository repository, LoginAccountInfo info) {
        this.repository = repository;
        this.info = info;
    }

    @Override
    public void run() {
        List<LoginAccountInfo> findResultList = repository.findByAccount(info.getAccount());
        // The match's id is copied into the passed object, so update overwrites that row. If
        // several rows share the account, only the first is updated; with none, save inserts a new
        // row.
        if(findResultList.size()>0){
            info.setId(findResultList.get(0).getId());
            GreenDaoUtil.getInstance().getDaoSession().getLoginAccountInfoDao().update(info);
        }else {
            GreenDaoUtil.getInstance().getDaoSession().getLoginAccountInfoDao().save(info);
        }

    }


}
