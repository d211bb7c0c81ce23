/*
 * greenDAO entry point for schema version 2, covering three tables: area info, industry categories
 * and login accounts. Constructing a DaoMaster registers the three DAO classes, and each
 * DaoSession it creates gets its own copy of their configs. OpenHelper creates every table when
 * the database is first made, while DevOpenHelper handles a version change by dropping every table
 * and recreating it, which loses stored rows. newDevSession ties these together: it opens a
 * writable database through DevOpenHelper, wraps it in a DaoMaster and returns a session-scoped
 * DaoSession.
 */
package com.jallalix.me.model.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers; raising it sends an existing database
     * through onUpgrade, which in DevOpenHelper wipes all three tables.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AreaInfoDao.createTable(db, ifNotExists);
        IndustryCategoryDao.createTable(db, ifNotExists);
        LoginAccountInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AreaInfoDao.dropTable(db, ifExists);
        IndustryCategoryDao.dropTable(db, ifExists);
        LoginAccountInfoDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter before delegating
     * to the Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaInfoDao.class);
        registerDaoClass(IndustryCategoryDao.class);
        registerDaoClass(LoginAccountInfoDao.class);
    }

    
    /**
     * Session identity scope means that, within one session, loading the same key returns the same
     * cached entity object until DaoSession.clear is called.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Creates all tables in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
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
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreating with ifNotExists false works here because every table was just dropped.
            onCreate(db);
        }
    }

}
