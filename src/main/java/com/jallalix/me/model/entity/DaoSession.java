package com.jallalix.me.model.entity;

import j.b.a.c_2;
import j.b.a.f.a_2;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one config and one DAO per entity registered in DaoMaster.
 */
public class DaoSession extends c_2 {

    public final a_2 areaInfoDaoConfig;
    public final a_2 industryCategoryDaoConfig;
    public final a_2 loginAccountInfoDaoConfig;

    public final AreaInfoDao areaInfoDao;
    public final IndustryCategoryDao industryCategoryDao;
    public final LoginAccountInfoDao loginAccountInfoDao;

    public DaoSession(j.b.a.d.a_2 db, IdentityScopeType type, Map<Class<? extends j.b.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        // Needs an entry registered by DaoMaster for this class; if it is missing, get returns
        // null and this line throws NullPointerException.
        areaInfoDaoConfig = daoConfigMap.get(AreaInfoDao.class).clone();
        areaInfoDaoConfig.a(type);

        industryCategoryDaoConfig = daoConfigMap.get(IndustryCategoryDao.class).clone();
        industryCategoryDaoConfig.a(type);

        loginAccountInfoDaoConfig = daoConfigMap.get(LoginAccountInfoDao.class).clone();
        loginAccountInfoDaoConfig.a(type);

        // DAOs are built only after every config field is assigned; each final field is set
        // exactly once here.
        areaInfoDao = new AreaInfoDao(areaInfoDaoConfig, this);
        industryCategoryDao = new IndustryCategoryDao(industryCategoryDaoConfig, this);
        loginAccountInfoDao = new LoginAccountInfoDao(loginAccountInfoDaoConfig, this);

        // Each entity class must be paired with its own DAO, matching the fields above.
        registerDao(AreaInfo.class, areaInfoDao);
        registerDao(IndustryCategory.class, industryCategoryDao);
        registerDao(LoginAccountInfo.class, loginAccountInfoDao);
    }
    
    /**
     * Must cover every config field; adding a DAO means adding its line here too.
     */
    public void clear() {
        areaInfoDaoConfig.a();
        industryCategoryDaoConfig.a();
        loginAccountInfoDaoConfig.a();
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
