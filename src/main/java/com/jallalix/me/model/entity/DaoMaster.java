package com.jallalix.me.model.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import j.b.a.b_2;
import j.b.a.d.f_2;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends b_2 {
    /**
     * The same value is passed to the master and to every OpenHelper, keeping them in step.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(j.b.a.d.a_2 db, boolean ifNotExists) {
        // These three DAOs must match dropAllTables and the constructor's registerDaoClass calls.
        // A DAO left out of the constructor makes DaoSession's daoConfigMap.get return null and
        // fail.
        AreaInfoDao.createTable(db, ifNotExists);
        IndustryCategoryDao.createTable(db, ifNotExists);
        LoginAccountInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(j.b.a.d.a_2 db, boolean ifExists) {
        AreaInfoDao.dropTable(db, ifExists);
        IndustryCategoryDao.dropTable(db, ifExists);
        LoginAccountInfoDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, whose onUpgrade drops every table before recreating it, so
        // stored rows are lost when the version changes.
        j.b.a.d.a_2 db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f_2(db));
    }

    public DaoMaster(j.b.a.d.a_2 db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaInfoDao.class);
        registerDaoClass(IndustryCategoryDao.class);
        registerDaoClass(LoginAccountInfoDao.class);
    }

    
    public DaoSession newSession() {
        // Uses the Session identity scope; the overload below lets the caller pick another.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Creates all tables in {@link #onCreate(j.b.a.d.a_2)}.
     */
    public static abstract class OpenHelper extends j.b.a.d.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(j.b.a.d.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(j.b.a.d.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped first because onCreate creates them with ifNotExists false.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
