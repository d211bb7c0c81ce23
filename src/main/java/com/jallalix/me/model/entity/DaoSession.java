/*
 * Holds one DAO per table for a single unit of work, built from the config map that a DaoMaster
 * supplies. The constructor clones each config before setting its identity scope, so sessions
 * share no entity cache with one another or with the master's templates. Each DAO is registered
 * under its entity class so the base session can route entity operations to the right DAO. clear
 * empties all three caches, after which loads go back to the database.
 */
package com.jallalix.me.model.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig areaInfoDaoConfig;
    public final DaoConfig industryCategoryDaoConfig;
    public final DaoConfig loginAccountInfoDaoConfig;

    public final AreaInfoDao areaInfoDao;
    public final IndustryCategoryDao industryCategoryDao;
    public final LoginAccountInfoDao loginAccountInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the three DAO classes, as the DaoMaster
        // constructor registers them; a missing entry would make get return null and throw on
        // clone.
        areaInfoDaoConfig = daoConfigMap.get(AreaInfoDao.class).clone();
        areaInfoDaoConfig.initIdentityScope(type);

        industryCategoryDaoConfig = daoConfigMap.get(IndustryCategoryDao.class).clone();
        industryCategoryDaoConfig.initIdentityScope(type);

        loginAccountInfoDaoConfig = daoConfigMap.get(LoginAccountInfoDao.class).clone();
        loginAccountInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have an identity scope, since each DAO is
        // created from its config.
        areaInfoDao = new AreaInfoDao(areaInfoDaoConfig, this);
        industryCategoryDao = new IndustryCategoryDao(industryCategoryDaoConfig, this);
        loginAccountInfoDao = new LoginAccountInfoDao(loginAccountInfoDaoConfig, this);

        registerDao(AreaInfo.class, areaInfoDao);
        registerDao(IndustryCategory.class, industryCategoryDao);
        registerDao(LoginAccountInfo.class, loginAccountInfoDao);
    }
    
    public void clear() {
        areaInfoDaoConfig.clearIdentityScope();
        industryCategoryDaoConfig.clearIdentityScope();
        loginAccountInfoDaoConfig.clearIdentityScope();
    }

    public AreaInfoDao getAreaInfoDao() {
        return areaInfoDao;
    }

    public IndustryCategoryDao getIndustryCategoryDao() {
        return industryCategoryDao;
    }

    public LoginAccountInfoDao getLoginAccountInfoDao() {
        return loginAccountInfoDao;
    }

}
