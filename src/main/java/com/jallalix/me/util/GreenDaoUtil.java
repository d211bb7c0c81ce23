package com.jallalix.me.util;

import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.DaoMaster;
import com.jallalix.me.model.entity.DaoSession;

/**
 * Holds the one greenDAO session of the app (areas, industry categories, saved login accounts).
 * The database is opened on first use, through DaoMaster's DevOpenHelper: a schema change drops
 * and refills the tables, which only cache server data.
 */
public class GreenDaoUtil {

    private static final String DB_NAME = "jallalix.db";

    private static GreenDaoUtil instance;

    private DaoSession daoSession;

    private GreenDaoUtil() {
    }

    public static GreenDaoUtil getInstance() {
        if (instance == null) {
            synchronized (GreenDaoUtil.class) {
                if (instance == null) {
                    instance = new GreenDaoUtil();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(App.getInstance().getApplicationContext(), DB_NAME);
        }
        return daoSession;
    }
}
